package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;

import build.StringDecoder;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.plDaFiel.ConfigListener;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AdConfigListener implements ConfigListener {
    AdConfigListener() {
    }

    @Override
    public void onLoaded() {
        LogHelper.logError(AdLifecycle.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 23, new byte[]{}));
        LogHelper.logError(AdLifecycle.TAG, StringDecoder.decodeWithSeed((byte) 23, new byte[]{}, new byte[]{}) + AdLifecycle.startedByConfig + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 23, new byte[]{}) + conMult.coChPending + StringDecoder.decodeWithSeed((byte) 23, new byte[]{}, new byte[]{}) + arEs.started + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 23) + runtimeSource.restartPending);


            if (!AdLifecycle.startedByConfig && !conMult.coChPending && !arEs.started && !runtimeSource.restartPending) {
                AdLifecycle.init();
                AdLifecycle.startedByConfig = true;
            }

        int maxAttempts = RemoteConfig.getMaxLoadAttempts();
        if (maxAttempts > 0) {
            AdLoader.setMaxAttempts(maxAttempts);
        }
    }
}
