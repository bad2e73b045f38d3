package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdManager;

class DefaultValueFunction extends ValueFunction {

    @Override
    public Double apply(AdManager s) {
        return s.getLastEcpm();
    }
}
