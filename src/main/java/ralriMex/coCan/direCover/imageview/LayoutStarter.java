package ralriMex.coCan.direCover.imageview;

import app.build.StringDecoder;

import android.view.ViewTreeObserver;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class LayoutStarter implements ViewTreeObserver.OnGlobalLayoutListener {

    final Dialog2 owner;

    LayoutStarter(final Dialog2 owner0) {this.owner = owner0;}

    @Override
    public void onGlobalLayout() {

        final Dialog2 dialog2 = this.owner;
        dialog2.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Restart the spinner once the layout is done
        if (dialog2.spinner.isRunning()) {

            dialog2.spinner.stop();
        }

        LogHelper.logError(StringDecoder.decodeWithKeySeed(new byte[]{}  ,new byte[]{}  ,(byte)75),StringDecoder.decodeWithSeed((byte)75,new byte[]{}  ,new byte[]{}  ));
        dialog2.spinner.start();
    }
}
