/*
 * Scorer that ends ZeroValueFunction's two-way hand-off by overriding the AdLoader form, returning
 * the module's top priority for kind 7.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import ralriMex.cuPopDatabase.resSt.ZeroValueFunction;

import app.ads.max.AdLoader;

class NativeScoreFunction extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader loader) {
        return loader.getTopPriority(7);
    }
}
