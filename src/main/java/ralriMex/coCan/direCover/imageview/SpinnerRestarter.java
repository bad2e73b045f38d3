/*
 * Restarts the dialog's spinner animation after the content view's first global layout, then stops
 * listening so later layouts leave the spinner alone.
 */
package ralriMex.coCan.direCover.imageview;

import app.build.StringDecoder;

import android.view.ViewTreeObserver;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SpinnerRestarter implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoadingDialog owner;

    SpinnerRestarter(final LoadingDialog owner) {this.owner = owner;}

    @Override
    public void onGlobalLayout() {

        final LoadingDialog dialog = this.owner;
        // Removing the listener first makes this run only once.
        dialog.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Restart the spinner once the layout is done
        if (dialog.spinner.isRunning()) {

            // Calling start() on an AnimationDrawable that is already running does nothing, so it
            // is stopped first to make start() begin again from the first frame.
            dialog.spinner.stop();
        }

        LogHelper.logError(StringDecoder.decodeWithKeySeed(new byte[]{}  ,new byte[]{}  ,(byte)75),StringDecoder.decodeWithSeed((byte)75,new byte[]{}  ,new byte[]{}  ));
        dialog.spinner.start();
    }
}
