/*
 * Inserts the image file at imagePath into the media store, titled with the app label. It then
 * broadcasts an intent whose data URI is a fixed prefix followed by the path, and posts a message
 * through instPlatform. If insertion throws, it logs a warning, posts a different message and
 * returns without broadcasting.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SaveImageTask implements Runnable {
  final Activity activity;
  final String imagePath;

  SaveImageTask( Activity activity, String image ) {
    this.activity = activity;
    imagePath = image;
  }

  @Override
  public void run() {
    try {
      String title = AppSettings.getAppLabel();
      // The description argument is null and the returned URI is ignored.
      MediaStore.Images.Media.insertImage( activity.getContentResolver(), imagePath, title, null );
    } catch( Exception exception ) {
      LogHelper.logWarn(
        StringDecoder
          .decodeWithSeedAndKey( new byte[]{}, ( byte )0xeb, new byte[]{} ),
        exception.getMessage() );
      instPlatform.postMessage(
        StringDecoder.decodeWithSeed( ( byte )0xeb, new byte[]{}, new byte[]{}
        ) );
      return;
    }
    activity.sendBroadcast(
      new Intent( StringDecoder.decodeWithSeedAndKey( new byte[]{}, ( byte )0xeb,
        new byte[]{} ),
        Uri.parse( StringDecoder.decodeWithKeySeed( new byte[]{}, new byte[]{},
          ( byte )0xeb
        ) + imagePath )
      )
    );
    instPlatform.postMessage(
      StringDecoder.decodeWithSeedAndKey( new byte[]{}, ( byte )0xeb, new byte[]{} ) );
  }
}
