package ralriMex.cuPopDatabase.resSt;

/** {@link conMult} under the name ItemDispatcher uses. */
class CooldownGate extends conMult {
    static String tag = TAG;
}
