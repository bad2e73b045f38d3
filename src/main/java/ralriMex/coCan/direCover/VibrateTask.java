/*
 * Cancels any current vibration, then either starts the given timing pattern and records the start
 * time in instPlatform, or only zeroes instPlatform.vibrationPeriod when
 * instPlatform.vibrationState is -1.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import android.os.Vibrator;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class VibrateTask implements Runnable {
  final long[] pattern;
  final PatternVibrationTask host;

  VibrateTask( PatternVibrationTask owner, long[] timings ) {
    host = owner;
    pattern = timings;
  }

  @Override
  public void run() {
    try {
      Vibrator vibrator = ( Vibrator )host.activity.getSystemService( StringDecoder
        .decodeWithSeedAndKey(
          new byte[]{},
          ( byte )0x3e,
          new byte[]{}
        ) );
      vibrator.cancel();

      if( instPlatform.vibrationState != -1 ) {
        // Repeat index 0 loops the whole pattern from its first entry; -1 plays it once.
        vibrator.vibrate( pattern, host.repeat ? 0 : -1 );
        instPlatform.setVibrationStartTime( System.currentTimeMillis() );
      } else {
        instPlatform.vibrationPeriod = 0L;
      }
    } catch( NullPointerException exception ) {
      // give up
      LogHelper
        .logWarn( StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{}, ( byte )0x3e ),
          exception.getMessage() );
    }
  }
}
