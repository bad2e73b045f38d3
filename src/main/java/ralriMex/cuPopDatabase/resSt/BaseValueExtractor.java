package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;

/** Scores a module by its interstitial (ad kind 2) eCPM. */
class BaseValueExtractor extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader loader) {
        return loader.getTopPriority(2);
    }
}
