/*
 * On the UI thread, makes sure DialogManager's shared builder exists and then sets this title on
 * it. createBuilder must run first because dialogBuilder may still be null.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SetTitleTask implements Runnable {
  final String title;

  SetTitleTask( String title ) {
    this.title = title;
  }

  @Override
  public void run() {
    DialogManager.createBuilder();
    LogHelper.logDebug( DialogManager.class.getName(),
      StringDecoder.decodeWithSeedAndKey( new byte[]{}, ( byte )0x8d, new byte[]{}
      ) + title );
    DialogManager.dialogBuilder.setTitle( title );
  }
}
