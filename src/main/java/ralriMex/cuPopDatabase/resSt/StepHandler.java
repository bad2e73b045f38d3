package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;
import app.ads.max.AdManager;

/**
 * A step's handler: what the auction's winning module does (show its ad of the step's kind).
 * A handler overrides one of the two forms (the module type is named both ways); each hands on to the other.
 */
public abstract class StepHandler {
    public void accept(AdLoader loader) {
        accept((AdManager) loader);
    }

    public void accept(AdManager manager) {
        accept((AdLoader) manager);
    }
}
