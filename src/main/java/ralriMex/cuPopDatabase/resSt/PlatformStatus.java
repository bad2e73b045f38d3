package ralriMex.cuPopDatabase.resSt;

/** The registry's selection modes under the name StartupGate compares with. */
public class PlatformStatus extends AdPlatformMode {
}
