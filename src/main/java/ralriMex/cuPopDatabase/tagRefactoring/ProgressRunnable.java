/*
 * Holds a message and an integer code; when run, it logs a decoded prefix plus the message at
 * debug level, then passes the code and message to PurchaseFlow.softwareInline.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import app.build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ProgressRunnable implements Runnable {
	final String message;
	final int code;

	ProgressRunnable(String message, int code) {
		this.message = message;
		this.code = code;
	}

	@Override
	public void run() {
		LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[] {

			},
			new byte[] {

			},
			(byte)0xA8) + message);
		PurchaseFlow.softwareInline(code, message);
	}
}
