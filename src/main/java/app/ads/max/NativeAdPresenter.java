package app.ads.max;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Lays a loaded native ad over the activity in a frame with a close button (ClearAdClickListener). */
public class NativeAdPresenter {
    /** The frame holding the ad and its close button, added to the activity. */
    public FrameLayout present(Activity activity, View adView) {
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(adView);
        TextView close = new TextView(activity);
        close.setText("X");
        close.setOnClickListener(new ClearAdClickListener(this, frame));
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return frame;
    }
}
