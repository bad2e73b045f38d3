package ralriMex.cuPopDatabase.resSt;

/** Reloads every module once one may show again (MemoryReleaseTask), retrying every second until then. */
public class arEs {
    public static boolean started;
    public static boolean memoryDestroyed;

    public static String getLogTag() {
        return arEs.class.getSimpleName();
    }

    public static void destroyMemory() {
        started = true;
        AdRegistry.runOnUiAfter(new MemoryReleaseTask(), 1000L);
    }
}
