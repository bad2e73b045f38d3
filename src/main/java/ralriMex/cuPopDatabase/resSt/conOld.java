package ralriMex.cuPopDatabase.resSt;

/** The base of the interstitial façade {@link conMult}; it holds nothing of its own. */
public class conOld {
}
