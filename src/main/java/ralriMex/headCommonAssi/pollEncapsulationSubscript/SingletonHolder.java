/*
 * Holds one UsageTracker, created when this class is initialized.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

class SingletonHolder {
    static final UsageTracker INSTANCE = new UsageTracker();

    private SingletonHolder() {
    }
}
