/*
 * Runs instPlatform.splashListener when an animation starts, guarded by the shared
 * instPlatform.animationStarted flag so it runs only while that flag is false. Repeat and end
 * events do nothing.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import android.view.animation.Animation;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AnimStartListener implements Animation.AnimationListener {
  @Override
  public void onAnimationStart( Animation arg0 ) {
    LogHelper.logError( StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{}, ( byte )0xa7 ),
      StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{}, ( byte )0xa7 ) + ( instPlatform.animationStarted ) );
    // The flag is set before execute, so a repeated or restarted animation, or a reentrant start
    // event, finds it true and skips the listener.
    if( !instPlatform.animationStarted ) {
      instPlatform.animationStarted = true;

      LogHelper.logError( StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{}, ( byte )0xa7 ),
        StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{}, ( byte )0xa7 ) + ( instPlatform.animationStarted ) );
      instPlatform.splashListener.execute();
    }
  }

  @Override
  public void onAnimationRepeat( Animation arg0 ) {
    // empty
  }

  @Override
  public void onAnimationEnd( Animation arg0 ) {
    // empty
  }
}
