package ralriMex.coCan.direCover;

import strings.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Adds a labelled positive button to the dialog DialogManager is building and logs the label. A
 * PositiveClickListener is attached, which reports button 0 when pressed.
 */
class PositiveButtonTask implements Runnable {
  final String message;

  PositiveButtonTask( String text ) {
    message = text;
  }

  @Override
  public void run() {
    DialogManager.createBuilder();
    // The logged text is a decoded prefix followed by the button label.
    LogHelper.logDebug( DialogManager.class.getName(),
      StringDecoder.decodeWithSeed( ( byte )0x8d,
        new byte[]{},
        new byte[]{}
      ) + message );
    DialogManager.dialogBuilder.setPositiveButton( message, new PositiveClickListener( this ) );
  }
}
