/*
 * Runnable that checks the owner's started flag when run: if set, it marks the current request key
 * visible and then clears the owner's state; if not, it only logs an error built from the key and
 * the flag.
 */
package app.ads.max;

import app.build.CipherUtil;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class LoadAdTask implements Runnable {

    final AdLoader owner;

    LoadAdTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.started) {
            owner.markVisible(owner.getRequestKey());

            owner.clearState();
        } else {
            LogHelper.logError(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -88, new byte[]{}), owner.getRequestKey() + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -88, new byte[]{}) + owner.started);
        }
    }
}
