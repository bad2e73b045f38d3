/*
 * When run with showing enabled on its loader, records a show under the loader's request key and
 * then pauses the loader. Otherwise it logs an error built from the key and the flag.
 */
package app.ads.max;

import app.build.CipherUtil;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PauseOnShowTask implements Runnable {

    final AdLoader owner;

    PauseOnShowTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.showEnabled) {
            owner.recordShow(owner.getRequestKey());
            owner.onPause();
        } else {
            LogHelper.logError(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}), owner.getRequestKey() + CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte) -93, new byte[]{}) + owner.showEnabled);
        }
    }
}
