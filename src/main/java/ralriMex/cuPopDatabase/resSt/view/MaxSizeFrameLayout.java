/*
 * A FrameLayout that caps its measured width and height at maxWidth and maxHeight, read from XML
 * attributes. onMeasure rewrites an oversized measure spec to the cap, keeping the parent's mode,
 * before FrameLayout's normal measuring runs. A cap of 0 means no limit.
 */
package ralriMex.cuPopDatabase.resSt.view;

import ralriMex.game.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 能够设置最大宽高的FrameLayout布局
 *
 */
public class MaxSizeFrameLayout extends FrameLayout {

    /**
     * Pixel caps come from R.styleable.MaxSizeFrameLayout. Only the two-argument constructor reads
     * them, so layouts built through the other constructors keep 0 and are not limited.
     */
    private int maxWidth;
    private int maxHeight;

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int currentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int currentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int currentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: the parent offers 600 px AT_MOST and maxWidth is 400, so the spec becomes 400
        // px AT_MOST and children measure against 400.
        if (currentWidth > maxWidth && maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, currentWidthMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        if (currentHeight > maxHeight && maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, currentHeightMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        // The possibly reduced specs go to FrameLayout, whose own measuring sets the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeFrameLayout);
        maxWidth = ta.getDimensionPixelOffset(R.styleable.MaxSizeFrameLayout_maxWidth, 0);
        maxHeight = ta.getDimensionPixelOffset(R.styleable.MaxSizeFrameLayout_maxHeight, 0);
        // The TypedArray is recycled only after both values are read, since it cannot be used
        // afterwards.
        ta.recycle();
    }
}
