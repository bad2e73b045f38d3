package ralriMex.cuPopDatabase.resSt;

/**
 * The registry's selection modes ({@link AdRegistry#getSelectMode()}), under the names the show
 * paths compare with; StartupGate also reads the registry through this name.
 */
public class AdPlatformMode extends AdRegistry {
    /** The first ready module in map order. */
    public static final int FIRST = 0;
    /** Walk the ranked list (weekly ranking). */
    public static final int RANKED = 1;
    public static final int IDLE = RANKED;
    public static final int DISABLED = RANKED;
    public static final int STANDARD = RANKED;
    /** Walk the ranked list (second ranked mode). */
    public static final int PRIORITY = 2;
    public static final int PAUSED = PRIORITY;
    public static final int SCHEDULED = PRIORITY;
    public static final int NONE = PRIORITY;
    public static final int WATERFALL = PRIORITY;
    /** Every module counts, whatever its own enabled flag. */
    public static final int FORCED = 3;
    public static final int ACTIVE = FORCED;
    public static final int ALL = FORCED;
    public static final int ALWAYS = FORCED;
    public static final int RELAXED = FORCED;
}
