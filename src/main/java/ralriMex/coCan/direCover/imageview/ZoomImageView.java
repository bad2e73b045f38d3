/*
 * Shows an image through a matrix that the user can pan and pinch-zoom inside a square crop area,
 * then export that area as a bitmap. On the first layout with a drawable it fits the image, sets
 * the zoom limits from that fit and centers it. Touches go first to a gesture detector, then to a
 * scale detector and a drag handler; every matrix change is followed by keepInBounds and
 * setImageMatrix. ZoomAnimator drives the same matrix frame by frame and clears isAnimating.
 */
package ralriMex.coCan.direCover.imageview;

import codec.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {


	private static final String LOG_TAG = "";
	private boolean firstLayout = true;
	/**
	 * Static, so the limits set by the latest first layout of any instance apply to all instances,
	 * while minScale stays per instance.
	 */
	public static float maxScale = 4.0f;
	static float midScale = 2.0f;
	float minScale = 1.f;

	/**
	 * Reused buffer for Matrix.getValues so reading the scale allocates nothing.
	 */
	private final float [] matrixValues = new float [9];

	// Fitting image into bounds of the view.
	private int horizontalPadding;
	private int verticalPadding;
	private Context context;

	public ZoomImageView(Context c) {
		this(c, null);
		context = c;
	}

	public ZoomImageView(Context c, AttributeSet attrs) {
		super(c, attrs);
		context = c;
		setScaleType(ScaleType.MATRIX);

		gestureDetector = new GestureDetector(c, new ZoomGestureListener(this));
		scaleDetector = new ScaleGestureDetector(c, this);
		touchSlop = ViewConfiguration.get(c).getScaledTouchSlop();

		setOnTouchListener(this);
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	private boolean isBeyondTouchSlop(float dx, float dy)
	{
		double distance = Math.sqrt(dx * dx + dy * dy);
		// Euclidean distance, so a drag starts only once the pointer has moved at least the system
		// touch slop.
		return distance >= touchSlop;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	boolean isAnimating;

	private ScaleGestureDetector scaleDetector = null;
	final Matrix matrix = new Matrix();

	/**
	 * On each axis where the image covers the crop area, translates it so no gap shows between its
	 * edge and the crop edge; smaller axes are left alone and the scale never changes. Example:
	 * width 1080, padding 40, image left at 60 gives deltaX = 40 - 60 = -20.
	 */
	final void keepInBounds() {
		// Ensure matrix transform doesn't stray from parameters of image bounds and view bounds.
		RectF displayRect = getDisplayRect();
		int width = getWidth();
		int height = getHeight();
		float deltaX = 0.f;
		float deltaY = 0.f;

		LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)99, new byte[]{})+ displayRect.width() + StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{}) +(width - horizontalPadding*2));
		// The 0.01 slack keeps an image that fills the crop width exactly, up to float rounding,
		// inside this check.
		if (displayRect.width() + 0.01 >= width - horizontalPadding*2) {
			if (displayRect.left > horizontalPadding) {
				deltaX = -displayRect.left + horizontalPadding;
			}
			if (displayRect.right < width - horizontalPadding) {
				deltaX = width - horizontalPadding - displayRect.right;
			}
		}

		if (displayRect.height() + 0.01 >= height - verticalPadding * 2) {
			if (displayRect.top > verticalPadding) {
				deltaY = -displayRect.top + verticalPadding;
			}
			if (displayRect.bottom < height - verticalPadding) {
				deltaY = height - verticalPadding - displayRect.bottom;
			}
		}
		matrix.postTranslate(deltaX, deltaY);
	}

	private GestureDetector gestureDetector;

	/**
	 * Maps the drawable's intrinsic bounds through the matrix to get where it is drawn in view
	 * coordinates; with no drawable the rectangle stays empty at the origin.
	 */
	private RectF getDisplayRect() {
		Matrix matrix = this.matrix;
		RectF rect = new RectF();

		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(),
					d.getIntrinsicHeight());
			matrix.mapRect(rect);
		}

		return rect;
	}

	/**
	 * Reads only the X scale entry; every postScale in this document passes the same factor for
	 * both axes.
	 */
	public final float getCurrentScale() {
		matrix.getValues(matrixValues);

		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Draws the whole view into an offscreen ARGB bitmap, then cuts a square starting at the
	 * paddings whose side is the view width minus both horizontal paddings.
	 */
	public Bitmap getCroppedBitmap() {
		Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		draw(c);

		return Bitmap.createBitmap(bm, horizontalPadding, verticalPadding, getWidth() - horizontalPadding * 2, getWidth() - horizontalPadding * 2);
	}

	// Observing view creation.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		// Without a drawable it returns before clearing firstLayout, so setup is retried on a
		// later layout pass.
		if (firstLayout) {

			Drawable d = getDrawable();

			if (d == null) return;

			// Example: a 1080x1920 view with padding 40 gives a 1000-pixel crop side and
			// verticalPadding (1920 - 1000) / 2 = 460.
			verticalPadding = (getHeight() - (getWidth() - horizontalPadding * 2)) / 2;

			DisplayMetrics metrics = new DisplayMetrics();
			metrics.setTo(getResources().getDisplayMetrics()); // the window service below is named by a hidden string: the display's metrics stand in when it is not found
			WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{}));
			if (windowManager != null) windowManager.getDefaultDisplay()
					.getMetrics(metrics);

			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{}) + metrics.widthPixels);
			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)99, new byte[]{})+ metrics.heightPixels);

			int dWidth = metrics.widthPixels;
			int dHeight = metrics.heightPixels;

			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99) + dWidth);
			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{}) + dHeight);

			int iWidth = d.getIntrinsicWidth();
			int iHeight = d.getIntrinsicHeight();

			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)99, new byte[]{})+ iWidth);
			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99) + iHeight);

			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{}) + (getWidth() - horizontalPadding * 2));
			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{})+ (getHeight() - verticalPadding * 2));

			// The four cases are mutually exclusive; if either intrinsic size equals the matching
			// available size, none applies and scale stays 1.
			float scale = 1.f;

			if (iWidth < dWidth - horizontalPadding * 2 && iHeight > dHeight - verticalPadding * 2) {
				scale = ((dWidth  * 1.0f - horizontalPadding * 2) / iWidth);
				LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)99, new byte[]{})+ scale);
			}

			if (iHeight < dHeight - verticalPadding * 2 && iWidth > dWidth - horizontalPadding * 2) {
				scale = ((dHeight  * 1.0f - verticalPadding * 2) / iHeight);
				LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99) + scale);
			}

			// Smaller both ways takes the larger ratio so the image covers the area: 800x600 into
			// 1000x1000 gives max(1.25, 1.667) = 1.667.
			if (iWidth < dWidth - horizontalPadding * 2 && iHeight < dHeight - verticalPadding * 2) {
				scale = Math.max((dWidth  * 1.0f - horizontalPadding * 2) / iWidth , (dHeight  * 1.0f - verticalPadding * 2) / iHeight);
				LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeed((byte)99, new byte[]{}, new byte[]{}) + scale);
			}

			// Larger both ways takes the smaller ratio of the full display size, ignoring the
			// paddings: 2000x3000 on 1080x1920 gives min(0.54, 0.64) = 0.54.
			if (iWidth > dWidth - horizontalPadding * 2 && iHeight > dHeight - verticalPadding * 2) {
				scale = Math.min(dWidth  * 1.0f / iWidth , dHeight  * 1.0f / iHeight);
				LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)99, new byte[]{})+ scale);
			}

			LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)99) + scale);

			// The user can zoom out only to the starting fit and in up to four times it.
			minScale = scale;
			midScale = scale * 2.0f;
			maxScale = scale * 4.0f;

			// Centers the intrinsic-size image on the display, then scales about the display
			// center so it stays centered; integer division drops any half pixel.
			matrix.postTranslate((dWidth-iWidth)/2, (dHeight-iHeight)/2);
			matrix.postScale(scale, scale, dWidth / 2, dHeight / 2);
			setImageMatrix(matrix);
			firstLayout = false;
		}
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getCurrentScale();
		float scaleFactor = detector.getScaleFactor();

		Drawable drawable = getDrawable();
		if (drawable == null) return true;

		// Acts only when growing below the maximum or shrinking above the minimum, so a pinch
		// pushing further past a limit is ignored.
		if ((scale < maxScale && scaleFactor > 1f) ||
				(scale > minScale && scaleFactor < 1f)) {

			// Clamps so the result lands exactly on a limit: at scale 3.8 with maxScale 4 and
			// factor 1.1, the factor becomes 4 / 3.8, about 1.053.
			if (scaleFactor * scale < minScale) {
				scaleFactor = minScale / scale;
			}

			if (scaleFactor * scale > maxScale) {
				scaleFactor = maxScale / scale;
			}

			matrix.postScale(scaleFactor,
					scaleFactor,
					detector.getFocusX(),
					detector.getFocusY());

			keepInBounds();

			setImageMatrix(matrix);
		}
		// Returning true even when nothing changed makes the detector drop that movement rather
		// than accumulate it, so each factor is relative to the previous event.
		return true;
	}

	private boolean isDragging;
	private int pointerCount;
	private float lastTouchX;
	private float lastTouchY;
	private int touchSlop;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// An event the gesture detector consumes skips pinch and drag handling entirely.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		} else {
			scaleDetector.onTouchEvent(event);

			int count = event.getPointerCount();
			float x = 0, y = 0;
			for (int i = 0; i < count; i++) {
				x += event.getX(i);
				y += event.getY(i);
			}
			x = x / count;
			y = y / count;

			// When fingers are added or lifted the averaged point jumps, so the anchor is reset
			// and a drag must cross the slop again.
			if (count != pointerCount) {
				isDragging = false;
				lastTouchX = x;
				lastTouchY = y;
			}
			pointerCount = count;

			int action = event.getAction();
			switch (action) {

				case MotionEvent.ACTION_MOVE: {

					float dx = x - lastTouchX, dy = y - lastTouchY;

					if (!isDragging) {
						isDragging = isBeyondTouchSlop(dx, dy);
					}

					if (isDragging && getDrawable() != null) {
						// Avoid moving drawable out of bounds
						RectF r = getDisplayRect();

						float moveX = dx, moveY = dy;

						if (r.width() <= getWidth() - horizontalPadding * 2) {
							// Horizontally enclosed
							moveX = 0;
						}

						if (r.height() <= getHeight() - verticalPadding * 2) {
							// Vertically enclosed
							moveY = 0;
						}

						matrix.postTranslate(moveX, moveY);
						keepInBounds();
						setImageMatrix(matrix);

					}

					// The anchor moves on every move event, so until dragging starts the slop test
					// compares each event only with the previous one.
					lastTouchX = x;
					lastTouchY = y;
				}
				break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					// Zero makes the next touch's count differ, resetting the anchor so its first
					// move does not jump.
					pointerCount = 0;
				}
				break;

			}
		}
		return true;
	}

	/**
	 * Only takes effect if set before the first layout with a drawable, since verticalPadding and
	 * the zoom limits are derived from it once.
	 */
	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}
}
