/*
 * Scores an ad loader by returning adLoader.getTopPriority(2) as a boxed Double.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import ralriMex.cuPopDatabase.resSt.ZeroValueFunction;

import app.ads.max.AdLoader;

class SessionScoreFunction extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader adLoader) {
        return adLoader.getTopPriority(2);
    }
}
