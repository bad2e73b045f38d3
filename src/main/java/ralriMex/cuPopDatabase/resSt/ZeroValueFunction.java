package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;
import app.ads.max.AdManager;

/**
 * A step's scorer: the value (an eCPM) a module offers for one ad kind; negative when it has none.
 * A scorer overrides one of the two forms (the module type is named both ways); each hands on to the other.
 */
public abstract class ZeroValueFunction {
    public Double apply(AdLoader loader) {
        return apply((AdManager) loader);
    }

    public Double apply(AdManager manager) {
        return apply((AdLoader) manager);
    }
}
