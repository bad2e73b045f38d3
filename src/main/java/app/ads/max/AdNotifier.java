package app.ads.max;

import ralriMex.coCan.direCover.instPlatform;

/** Tells the engine that a show it asked for of one ad kind found no ad, or showed none, or rewarded and closed. */
public class AdNotifier {
    final String kind;

    AdNotifier(String kind) {
        this.kind = kind;
    }

    public void notifyUnavailable() {
        instPlatform.postMessage(kind, AdManager.UNAVAILABLE);
    }

    public void notifyNotShown() {
        instPlatform.postMessage(kind, AdManager.NOT_SHOWN);
    }

    public void notifyRewarded() {
        instPlatform.postMessage(kind, AdManager.REWARD);
    }

    public void notifyClosed() {
        instPlatform.postMessage(kind, AdManager.CLOSED);
    }

    /** The kind's modules are asked to load again. */
    public void refresh() {
        for (AdLoader module : ralriMex.cuPopDatabase.resSt.AdRegistry.modules.values()) {
            module.requestLoad();
        }
    }
}
