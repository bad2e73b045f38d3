/*
 * A FrameLayout that, with interception enabled, takes over every touch gesture except those
 * landing inside a chosen target view. Each intercept check records the event's coordinates for
 * the getters. It then compares them with the target's bounds, worked out relative to this layout
 * from window positions. With interception off, or for touches inside a visible target,
 * FrameLayout makes the decision.
 */
package ralriMex.cuPopDatabase.resSt.view;

import app.build.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class TouchInterceptLayout extends FrameLayout {

    private static final String TAG = StringDecoder.decodeWithSeed((byte) -49, new byte[]{}, new byte[]{});

    public float getDownX() {
        return downX;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public float getDownY() {
        return downY;
    }

    public View getTargetView() {
        return targetView;
    }

    /**
     * These hold the coordinates, relative to this layout, of the latest event of any action that
     * reached onInterceptTouchEvent.
     */
    private float downX;
    private float downY;

    /**
     * When false the layout acts as a plain FrameLayout. The target may sit anywhere in the same
     * window, not only among this layout's children.
     */
    private boolean interceptEnabled;
    private View targetView;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Coordinates are stored before the enabled check, so the getters reflect the latest event
        // either way.
        downX = ev.getX();
        downY = ev.getY();
        if (interceptEnabled) {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -49, new byte[]{}, new byte[]{}));
            // With no target, or one that is invisible or gone, every event is intercepted and no
            // child receives touches.
            if (targetView == null || targetView.getVisibility() != VISIBLE) {
                return true;
            }
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -49, new byte[]{}) + ev.getX());
            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -49) + ev.getY());
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            int[] ownLocation = new int[2]; // the event's x/y are relative to this layout
            getLocationInWindow(ownLocation);
            // Both positions are window coordinates, so subtracting them gives the target's offset
            // inside this layout, in the same frame as ev.getX and ev.getY. Example: a target at
            // window (100, 300) in a layout at (0, 250) gives offset (100, 50).
            int x = location[0] - ownLocation[0];
            int y = location[1] - ownLocation[1];
            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -49) + x);
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -49, new byte[]{}) + y);
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -49, new byte[]{}, new byte[]{}) + targetView.getWidth());
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -49, new byte[]{}, new byte[]{}) + targetView.getHeight());
            // Bounds are strict, so a touch exactly on an edge counts as outside and is
            // intercepted.
            if (x < ev.getX() && ev.getX() < x + targetView.getWidth() && y < ev.getY() && ev.getY() < y + targetView.getHeight()) {
                LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -49));
                return super.onInterceptTouchEvent(ev);
            }
            // Returning true takes the gesture from the children: they receive ACTION_CANCEL, and
            // later events go to this layout's onTouchEvent.
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

}
