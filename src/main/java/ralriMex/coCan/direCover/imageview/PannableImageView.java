/*
 * Custom View that displays a view-sized window cut from a larger source bitmap and moves that
 * window with scrollBy(). offsetX and offsetY hold the window's top-left corner inside the source.
 * setBitmap() first shows a full copy of the bitmap. Each accepted scroll replaces visibleBitmap
 * with a fresh crop, and onDraw paints whichever bitmap is current at the view's origin.
 */
package ralriMex.coCan.direCover.imageview;

import app.build.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class PannableImageView extends View {

    private Paint paint = new Paint();

    private Bitmap sourceBitmap;
    
    private Bitmap visibleBitmap;

    private int offsetY = 0;
    private int offsetX = 0;

    public PannableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public PannableImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PannableImageView(final Context context) {
        this(context, null);
    }
    
    /**
     * The offsets are not reset here, so the first scroll after a new bitmap continues from the
     * previous offsets. Until a scroll is accepted, the full copy is drawn starting at the
     * top-left.
     */
    public void setBitmap(final Bitmap bitmap) {
        
        this.sourceBitmap = bitmap;
        this.visibleBitmap = Bitmap.createBitmap(bitmap);

        invalidate();
    }

    /**
     * Takes the vertical distance first. A move is applied only if both axes stay inside the
     * source; otherwise it is dropped whole, with no clamping. Example: source 1000 px tall, view
     * 400 px, offsetY 550, distanceY 100 gives 650 > 600, so nothing moves.
     */
    public void scrollBy(float distanceY, double distanceX) {
        
        // Does nothing before layout has given the view a size or before a bitmap is set.
        if (getHeight() > 0 && getWidth() > 0 && this.sourceBitmap != null) {
            
            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)122,new byte[]{}  ),StringDecoder.decodeWithSeed((byte)122,new byte[]{}  ,new byte[]{}  ) + this.offsetY + StringDecoder.decodeWithSeed((byte)122,new byte[]{}  ,new byte[]{}  ) + distanceY + StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)122,new byte[]{}  ) + this.sourceBitmap.getHeight() + StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)122,new byte[]{}  )  + this.getHeight());
            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)122,new byte[]{}  ),StringDecoder.decodeWithSeed((byte)122,new byte[]{}  ,new byte[]{}  ) + this.offsetX + StringDecoder.decodeWithSeed((byte)122,new byte[]{}  ,new byte[]{}  ) + distanceX + StringDecoder.decodeWithSeed((byte)122,new byte[]{}  ,new byte[]{}  ) + this.sourceBitmap.getWidth() + StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)122,new byte[]{}  ) + this.getWidth());

            // Only crop when the shifted window stays within the source bitmap's range
            if (this.offsetY + distanceY >= 0 && this.offsetY + distanceY <= this.sourceBitmap.getHeight() - this.getHeight() && this.offsetX + distanceX >= 0 && this.offsetX + distanceX <= this.sourceBitmap.getWidth() - this.getWidth()) {
                
                // The range check uses the fractional sums, but the crop and offsets use truncated
                // distances. A distance of 0.9 therefore passes the check yet moves by 0.
                this.visibleBitmap = Bitmap.createBitmap(this.sourceBitmap, this.offsetX + (int) distanceX, this.offsetY + (int) distanceY, getWidth(), getHeight());
                this.offsetX += (int) distanceX;
                this.offsetY += (int) distanceY;
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        
        if (this.visibleBitmap != null) {

            canvas.drawBitmap(this.visibleBitmap, 0, 0, this.paint);
        }
    }
}
