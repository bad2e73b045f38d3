/*
 * Scorer that multiplies a loader's floor price by a fixed factor but passes negative floor prices
 * through unchanged. With a multiplier of 0.8, a floor price of 2.0 gives 1.6, while -1 stays -1.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;

class MultiplierFunction extends ZeroValueFunction {
    final float multiplier;

    MultiplierFunction(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public Double apply(AdLoader adLoader) {
        if (adLoader.getFloorPrice() < 0) {
            return adLoader.getFloorPrice();
        }
        return adLoader.getFloorPrice() * multiplier;
    }
}
