package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;

import build.StringDecoder;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.plDaFiel.ConfigListener;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PeriodicStatusCheck implements ConfigListener {
    PeriodicStatusCheck() {
    }

    @Override
    public void onLoaded() {
        LogHelper.logError(tagTemplate.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 23, new byte[]{}));
        LogHelper.logError(tagTemplate.TAG, StringDecoder.decodeWithSeed((byte) 23, new byte[]{}, new byte[]{}) + tagTemplate.resumed2 + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 23, new byte[]{}) + conMult.coChPending + StringDecoder.decodeWithSeed((byte) 23, new byte[]{}, new byte[]{}) + arEs.started + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 23) + runtimeSource.restartPending);


            if (!tagTemplate.resumed2 && !conMult.coChPending && !arEs.started && !runtimeSource.restartPending) {
                tagTemplate.init();
                tagTemplate.resumed2 = true;
            }

        int idlePeriod = RemoteConfig.getIntSetting05();
        if (idlePeriod > 0) {
            AdLoader.setMaxAttempts(idlePeriod);
        }
    }
}
