package ralriMex.cuPopDatabase.resSt;

/**
 * {@link conMult} as the placement ads' fallback: when a placement can't show, the interstitial
 * façade's show is tried if its cooldown allows and a module is enabled.
 */
public class AdCooldownGate extends conMult {
    public static boolean isAvailable() {
        return moduleDemarshalOp();
    }

    public static void trigger() {
        startWithFlags();
    }
}
