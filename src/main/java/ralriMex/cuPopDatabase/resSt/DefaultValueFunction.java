/*
 * Values each module by what its getLastEcpm call returns.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdManager;

class DefaultValueFunction extends ZeroValueFunction {

    @Override
    public Double apply(AdManager s) {
        return s.getLastEcpm();
    }
}
