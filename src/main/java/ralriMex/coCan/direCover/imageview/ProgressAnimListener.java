/*
 * Drives a LoadingDialog's progress bar from an animated pixel width. Each update turns the width
 * into a percentage of the bar's full width, updates the optional percent label, resizes the bar
 * image and tells the dialog when progress is finished.
 */
package ralriMex.coCan.direCover.imageview;

import codec.StringDecoder;

import android.animation.ValueAnimator;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener{
    final LoadingDialog owner;

    ProgressAnimListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int width = (Integer)animator.getAnimatedValue();
        if (width > 0) {
            // Percentage of the full bar width reached so far
            int percent = (int)Math.ceil(width * 100.0D / owner.dimensions[LoadingDialog.BAR].fullWidth);
            LogHelper.logError(StringDecoder.decodeWithSeed((byte)-110, new byte[0], new byte[0]), String.format(StringDecoder.decodeWithSeed((byte)-110, new byte[0], new byte[0]), new Object[]{percent}));
            if (owner.percentText != null) {
                owner.percentText.setText(percent + StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte)-110));
            }

            owner.barImage.getLayoutParams().width = width;
            owner.barImage.requestLayout();
            // Because the percentage is rounded up, a width of 399 on a 400 px bar already gives
            // 100 and finishes. A width of 301 gives 76.
            if (percent >= 100) {
                owner.onProgressFinished();
            }
        } else {
            // A zero or negative width skips the bar update and counts as finished straight away.
            owner.onProgressFinished();
        }

    }
}
