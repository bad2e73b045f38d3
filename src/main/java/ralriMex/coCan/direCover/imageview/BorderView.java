/*
 * Paints a centred square frame over its content: it fills the margins around the square, then
 * outlines the square. The square's side is the view width minus twice the inset, and it is
 * centred vertically. The inset is 0 until setInset is called. The outline is 1dp wide and white
 * unless the decoded text parses as a colour. One Paint is reused for both passes, so the fill and
 * stroke settings are reset on every draw.
 */
package ralriMex.coCan.direCover.imageview;

import cipher.SeedCipher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BorderView extends View {

    private int inset;
    private int innerWidth;
    private Paint paint;
    /**
     * The colour is fixed once at construction and falls back to white when the decoded text is
     * not a colour Color.parseColor accepts.
     */
    private int strokeColor = colorOr(Color.WHITE, SeedCipher.decodeWithSeedAndKey(new byte[] {
        
    }, (byte) 168, new byte[] {
        
    }));
    /**
     * The constructor replaces this value with 1dp converted to pixels.
     */
    private int strokeWidth = 1;
    private int verticalInset;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BorderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The cast truncates, so at density 2.0 this gives 2 px and at density 1.5 it gives 1 px.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 400×600 view with inset 40 gives innerWidth 320 and verticalInset
        // (600-320)/2 = 140.
        innerWidth = getWidth() - (inset * 2);
        verticalInset = (getHeight() - innerWidth) / 2;
        // Fill the area around the centred square, then outline the square
        paint.setColor(colorOr(paint.getColor(), SeedCipher.decodeWithKeySeed(new byte[] {
            
        }, new byte[] {
            
        }, (byte) 168)));
        paint.setStyle(Paint.Style.FILL);
        // The left and right bands cover the full height, and the top and bottom bands span only
        // between them, so no corner is painted twice.
        canvas.drawRect(0.0f, 0.0f, inset, getHeight(), this.paint);
        canvas.drawRect(getWidth() - inset, 0.0f, getWidth(), getHeight(), this.paint);
        canvas.drawRect(inset, 0.0f, getWidth() - inset, verticalInset, this.paint);
        canvas.drawRect(inset, getHeight() - verticalInset, getWidth() - inset, getHeight(), this.paint);
        // The paint is switched to stroke mode after the fills so the outline sits on the band
        // edges.
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(inset, verticalInset, getWidth() - inset, getHeight() - verticalInset, this.paint);
    }

    /**
     * This does not invalidate, so the new inset only shows on the next draw.
     */
    public void setInset(int pixels) {
        inset = pixels;
    }

    /** The colour the text names; the given one where Color.parseColor rejects it (a hidden colour is ""). */
    private static int colorOr(int fallback, String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return fallback;
        }
    }
}
