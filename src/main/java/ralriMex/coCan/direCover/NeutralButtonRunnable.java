/*
 * Adds a neutral button with the given label to DialogManager's shared builder when run.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class NeutralButtonRunnable implements Runnable {
    final String message;

    NeutralButtonRunnable(String msg) {
        message = msg;
    }

    @Override
    public void run() {
        // createBuilder is called before dialogBuilder is used. A click on the button goes to a
        // NeutralClickListener that holds this runnable.
        DialogManager.createBuilder();
        LogHelper.logDebug(DialogManager.class.getName(), CipherHelper.decodeKeyFirst((byte)-115, new byte[]{}, new byte[]{}) + message);
        DialogManager.dialogBuilder.setNeutralButton(message, new NeutralClickListener(this));
    }
}
