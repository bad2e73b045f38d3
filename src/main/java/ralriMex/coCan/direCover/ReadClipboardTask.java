/*
 * Reads the text of the first item in the system clipboard's primary clip. It then passes that
 * text, always as a non-null String, to a ClipboardTextTask run on instPlatform's handler.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import android.app.Activity;
import android.content.ClipboardManager;

@SuppressWarnings( "unused" )
class ReadClipboardTask implements Runnable {
  final Activity activity;

  ReadClipboardTask( Activity activity ) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ClipboardManager clipboard
      = ( ClipboardManager )activity
      .getSystemService( StringDecoder.decodeWithSeedAndKey( new byte[]{}, ( byte )0xeb, new byte[]{}
      ) );

    // A clip item without text (e.g. a URI) yields null text
    CharSequence text =
      clipboard != null && clipboard.hasPrimaryClip()
        ? clipboard.getPrimaryClip().getItemAt( 0 ).getText()
        : "";
    // A missing clipboard service, an empty clipboard and a non-text item all become the empty
    // string.
    String result = ( null == text ) ? "" : text.toString();
    instPlatform.runOnHandler( new ClipboardTextTask( this, result ) );
  }
}
