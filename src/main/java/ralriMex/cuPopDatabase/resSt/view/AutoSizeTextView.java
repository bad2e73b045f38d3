/*
 * Shrinks a text view's font when its unwrapped text is wider than the view's width times its
 * allowed line count. It measures with Layout.getDesiredWidth, scales the stored size by the
 * width-to-text ratio, and clamps the result to an 11 dp floor. Once shrunk, scaleRatio turns
 * positive and later draws only reapply the stored size; while the text still fits, every draw
 * measures again.
 */
package ralriMex.cuPopDatabase.resSt.view;

import app.build.StringDecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import ralriMex.cuPopDatabase.resources.util.DimenUtil;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class AutoSizeTextView extends AppCompatTextView {

    /**
     * Cached paint and base size are filled only by the three-argument constructor; otherwise
     * onDraw fills them on first use.
     */
    private TextPaint paint;
    private Float originalTextSize;
    /**
     * -1 means not scaled yet. A positive value means the shrink was applied and originalTextSize
     * already holds the reduced size.
     */
    private float scaleRatio = -1;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();
        originalTextSize = paint.getTextSize();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleRatio > 0) {
            // The stored size is reapplied before each draw, overriding any size set elsewhere in
            // the meantime.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
        if (scaleRatio > 0) {
            // 说明已经缩放了，就不用再缩放了
            return;
        }
        if (paint == null || originalTextSize == null) {
            paint = getPaint();
            originalTextSize = paint.getTextSize();
            if (paint == null)
                return;
        }
        LogHelper.logError(StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + getText() + StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + getTextSize() + StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + toString());
        if (!TextUtils.isEmpty(getText())) {
            float textPaintWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            // A real line limit is used as is, so a 3-line limit allows three widths of text.
            int row = getMaxLines();
            // 最多一行，默认字符串只有一行
            if (row == -1 || row == Integer.MAX_VALUE) { // no line limit set: getMaxLines() gives MAX_VALUE
                row = 1;
            } else {
                row = getMaxLines();
            }
            LogHelper.logError(StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}) + textPaintWidth + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + row + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}) + getWidth());
            // Example: width 200 px, one line, text 300 px wide. Since 300 > 190, scaleRatio is
            // 200/300 ≈ 0.667 and a 30 px size becomes 20 px. The 10 px margin applies only to
            // this test, not to the ratio.
            if (textPaintWidth > ((getWidth() - 10) * row)) {//字符串宽度超控件so缩小
                scaleRatio = (getWidth() * row) / textPaintWidth;
                originalTextSize = originalTextSize * scaleRatio;
                // The size is clamped so it never goes below 11 dp, even if the text then still
                // overflows.
                if (originalTextSize < DimenUtil.dpToPx(getContext(), 11)) {
                    originalTextSize = (float) DimenUtil.dpToPx(getContext(), 11);
                }
            }
            // When the size changes the view lays out and draws again. On that pass a positive
            // scaleRatio skips measuring.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }
}
