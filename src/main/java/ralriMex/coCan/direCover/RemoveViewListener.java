/*
 * When an animation ends, removes the given view and instPlatform.backgroundImage from
 * instPlatform.rootLayout, then clears the background reference. Start and repeat events are
 * ignored.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import android.view.View;
import android.view.animation.Animation;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class RemoveViewListener implements Animation.AnimationListener {
  final View view;

  RemoveViewListener( View view ) {
    this.view = view;
  }

  @Override
  public void onAnimationStart( Animation animation ) {
    // Empty
  }

  @Override
  public void onAnimationEnd( Animation animation ) {
    LogHelper.logError( StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{}, ( byte )0xa7 ),
      StringDecoder.decodeWithSeedAndKey( new byte[]{}, ( byte )0xa7, new byte[]{} ) );
    instPlatform.rootLayout.removeView( view );
    instPlatform.rootLayout.removeView( instPlatform.backgroundImage );
    // Clearing the shared field after removal lets other code see that the background is gone.
    instPlatform.backgroundImage = null;
  }

  @Override
  public void onAnimationRepeat( Animation animation ) {
    // Empty
  }
}
