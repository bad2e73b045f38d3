/*
 * Click handler that writes an error log entry, then empties the given frame layout and detaches
 * it from its parent view group, so one click takes the layout and all its children off the
 * screen.
 */
package app.ads.max;

import strings.StringDecoder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ClearAdClickListener implements View.OnClickListener{

    final NativeAdPresenter container;
    final FrameLayout layout;

    ClearAdClickListener(NativeAdPresenter presenter, FrameLayout layout) {
        container = presenter;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 24,new byte[]{}),StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 24,new byte[]{}));
        layout.removeAllViews();
        // Only a ViewGroup parent can remove a child; a layout that has no parent is just left
        // empty.
        if (layout.getParent() != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }
}
