/*
 * Keeps static maps of named handlers, one map per event kind, and lets callers subscribe a
 * handler under a string key and later fire a value to every handler in that kind's map. Subscribe
 * methods go through register or registerRunnable, which leave at most one handler per key. Fire
 * methods go through dispatch or runAll, which call each stored handler and log any exception so
 * the loop moves on to the next handler. The class also holds one AttributionData session,
 * replaced by setSession and read by getSession. All of this is static state shared by every
 * caller of the class.
 */
package ralriMex.coCan.direCover.events;

import crypto.ByteCipher;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class EventBus {

    /**
     * Computed once when the class loads, and used as the tag for every log line this class
     * writes.
     */
    private static final String TAG = ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{});
    /**
     * Stays null until setSession runs; each call swaps in a fresh object rather than editing the
     * old one.
     */
    private static AttributionData session;

    /**
     * Each map is keyed by the subscriber's key. A fire method reaches only its own map, so
     * fireCounter calls the handlers in counterHandlers and never those in countHandlers, even
     * though both carry Integer payloads.
     */
    private static final HashMap<String, Consumer<String>> textHandlers;
    private static final HashMap<String, Consumer<String>> nameHandlers;
    private static final HashMap<String, Consumer<AdImpressionData>> objectHandlers;
    private static final HashMap<String, Consumer<Integer>> counterHandlers;
    private static final HashMap<String, Consumer<Integer>> levelHandlers;
    private static final HashMap<String, Consumer<Integer>> indexHandlers;
    private static final HashMap<String, Consumer<Integer>> codeHandlers;
    private static final HashMap<String, Consumer<Integer>> valueHandlers;
    private static final HashMap<String, Consumer<String>> textEventHandlers;
    private static final HashMap<String, Consumer<Integer>> countHandlers;
    private static final HashMap<String, Consumer<Integer>> sizeHandlers;
    private static final HashMap<String, Consumer<String>> dataHandlers;
    private static final HashMap<String, Consumer<String>> messageHandlers;
    private static final HashMap<String, Consumer<String>> fileHandlers;
    private static final HashMap<String, Consumer<RevenueEvent>> recordHandlers;


    /**
     * Holds Runnables instead of Consumers because fireAction passes no payload; runAll walks this
     * map.
     */
    private static final HashMap<String, Runnable> actionHandlers;

    static {
        // Every map exists before any static method can run, so subscribe and fire never meet a
        // null map.
        textHandlers = new HashMap<>();
        nameHandlers = new HashMap<>();
        objectHandlers = new HashMap<>();
        messageHandlers = new HashMap<>();
        fileHandlers = new HashMap<>();

        levelHandlers = new HashMap<>();
        countHandlers = new HashMap<>();
        indexHandlers = new HashMap<>();
        codeHandlers = new HashMap<>();
        valueHandlers = new HashMap<>();
        textEventHandlers = new HashMap<>();

        recordHandlers = new HashMap<>();
        dataHandlers = new HashMap<>();
        counterHandlers = new HashMap<>();
        actionHandlers = new HashMap<>();
        sizeHandlers = new HashMap<>();
    }

    /**
     * The decoded first argument only labels the log line; the key alone picks the slot in
     * indexHandlers.
     */
    public static void subscribeIndex(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{}), indexHandlers, key, handler);
    }

    public static void subscribeData(String key, Consumer<String> handler) {
        String path = ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126);
        register(path, dataHandlers, key, handler);
    }

    public static void subscribeRecord(String key, Consumer<RevenueEvent> handler) {
        register(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), recordHandlers, key, handler);
    }

    /**
     * Building a new AttributionData and assigning it in one step means a reader holding the
     * earlier object from getSession keeps seeing the earlier values.
     */
    public static void setSession(String attribution, String installationId, String customerUserId) {
        AttributionData data = new AttributionData();
        data.attribution = attribution;
        data.installationId = installationId;
        data.customerUserId = customerUserId;
        session = data;
    }

    public static void subscribeFile(String key, Consumer<String> handler) {
        register(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), fileHandlers, key, handler);
    }

    public static void subscribeCounter(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithSeed((byte) 126, new byte[]{}, new byte[]{}), counterHandlers, key, handler);
    }

    public static void subscribeMessage(String key, Consumer<String> handler) {
        register(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{}), messageHandlers, key, handler);
    }

    /**
     * A new RevenueEvent is built per call, but every handler in recordHandlers gets that same
     * instance. A handler that changes a field changes what later handlers see. The value may be
     * null, since it is stored as a Double without a check.
     */
    public static void publishRecord(String currency, String adType, String adNetwork, Double value, String adUnitId) {
        RevenueEvent impressionRevenue = new RevenueEvent();
        impressionRevenue.currency = currency;
        impressionRevenue.adType = adType;
        impressionRevenue.adNetwork = adNetwork;
        impressionRevenue.revenue = value;
        impressionRevenue.adUnitId = adUnitId;

        String path = ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126);
        dispatch(path, recordHandlers, impressionRevenue);
    }

    /**
     * The int is autoboxed to Integer to match the Consumer<Integer> type of sizeHandlers.
     */
    public static void fireSize(int size) {
        dispatch(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), sizeHandlers, size);
    }

    public static void fireCounter(int size) {
        dispatch(ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{}), counterHandlers, size);
    }

    public static void fireAction() {
        runAll( ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) , actionHandlers);
    }

    /**
     * Logs the label, then hands the same data object to each handler in the given map.
     */
    private static <T> void dispatch(String type, HashMap<String, Consumer<T>> list, T data) {
        LogHelper.logError(TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + type);
        // HashMap iteration order is not registration order, so handlers must not rely on running
        // before one another. A handler that subscribes to the map being walked changes its
        // structure, and the next keySet step may throw ConcurrentModificationException. That
        // exception is outside the try and leaves this method.
        for (String key : list.keySet()) {
            Consumer<T> handler = list.get(key);

            // A key can hold null because register stores whatever handler it is given. Such a key
            // stays registered but is skipped here.
            if (handler == null) {
                continue;
            }

            // Only Exception is caught. For example, if the second of three handlers throws
            // IllegalStateException, its message is logged and the third still runs. An Error
            // still propagates.
            try {
                handler.accept(data);
            } catch (Exception e) {
                LogHelper.logWarn(TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + type + ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + e.getMessage());
            }
        }
    }

    public static void fireLevel(int size) {
        dispatch(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), levelHandlers, size);
    }

    public static void subscribeCount(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithSeed((byte) 126, new byte[]{}, new byte[]{}), countHandlers, key, handler);
    }

    // A handler registered under an existing key replaces the previous one.
    private static <T> void register(String type, HashMap<String, Consumer<T>> list, String key, Consumer<T> handler) {

        LogHelper.logError(TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + type + " " + key);

        // After this step and the put, the map holds exactly one handler for the key. A null key
        // is allowed by HashMap and behaves like any other key.
        if (list.containsKey(key)) {
            list.remove(key);
        }

        list.put(key, handler);
    }

    /**
     * Works like dispatch but calls run() with no argument. The same rules on iteration order,
     * null entries and caught exceptions apply.
     */
    private static <T> void runAll(String type, HashMap<String, Runnable> list) {
        LogHelper.logError(TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + type);
        for (String key : list.keySet()) {
            Runnable handler = list.get(key);

            if (handler == null) {
                continue;
            }

            try {
                handler.run();
            } catch (Exception e) {
                LogHelper.logWarn(TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + type + ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + e.getMessage());
            }
        }
    }

    /**
     * Gives a key in a predicate map the same replace-on-reregister behaviour that register gives
     * consumer maps.
     */
    private static <T> void registerFunction(String type, HashMap<String, Function<T, Boolean>> list, String key, Function<T, Boolean> handler) {

        LogHelper.logError(TAG, ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{}) + type + " " + key);

        if (list.containsKey(key)) {
            list.remove(key);
        }

        list.put(key, handler);
    }

    // Returns true if at least one handler returned true.
    private static <T> boolean runPredicates(String type, HashMap<String, Function<T, Boolean>> list, T data) {
        LogHelper.logError(TAG, ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + type);

        // Starts false, so an empty map yields false.
        boolean result = false;
        for (String key : list.keySet()) {
            Function<T, Boolean> handler = list.get(key);

            if (handler == null) {
                continue;
            }

            try {
                // Every handler runs and there is no early exit. If three handlers return false,
                // true and false, all three run and the result is true. A handler returning a null
                // Boolean fails unboxing here, and its NullPointerException is logged, so it
                // counts as not true.
                boolean resultNew = handler.apply(data);

                if (resultNew) {
                    result = true;
                }

            } catch (Exception e) {
                LogHelper.logWarn(TAG, ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{})  + type + ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126) + e.getMessage());
            }
        }

        return result;
    }

    public static void fireCount(int size) {
        dispatch(ByteCipher.decodeWithSeed((byte) 126, new byte[]{}, new byte[]{}), countHandlers, size);
    }

    public static void subscribeTextEvent(String key, Consumer<String> handler) {
        register(ByteCipher.decodeWithSeed((byte) 126, new byte[]{}, new byte[]{}), textEventHandlers, key, handler);
    }

    public static void fireIndex(int index) {
        dispatch(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{}), indexHandlers, index);
    }

    public static void subscribeText(String key, Consumer<String> handler) {
        register(ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{}), textHandlers, key, handler);
    }

    public static void fireValue(int value) {
        dispatch(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), valueHandlers, value);
    }

    /**
     * Returns the shared object itself, or null before the first setSession.
     */
    public static AttributionData getSession() {
        return session;
    }

    public static void fireEvent(AdImpressionData data) {
        dispatch(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{}), objectHandlers, data);
    }

    public static void subscribeObject(String key, Consumer<AdImpressionData> handler) {
        register(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{}), objectHandlers, key, handler);
    }

    public static void fireTextEvent(String text) {
        dispatch(ByteCipher.decodeWithSeed((byte) 126, new byte[]{}, new byte[]{}), textEventHandlers, text);
    }

    public static void fireText(String text) {
        dispatch(ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{}), textHandlers, text);
    }

    public static void subscribeName(String key, Consumer<String> handler) {
        register(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), nameHandlers, key, handler);
    }

    public static void subscribeValue(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), valueHandlers, key, handler);
    }

    /**
     * Uses registerRunnable because actionHandlers stores Runnables, which register's Consumer
     * signature cannot accept.
     */
    public static void subscribeAction(String key, Runnable handler) {
        registerRunnable(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), actionHandlers, key, handler);
    }

    public static void subscribeSize(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), sizeHandlers, key, handler);
    }

    public static void fireMessage(String text) {
        dispatch(ByteCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 126, new byte[]{}), messageHandlers, text);
    }

    public static void fireData(String text) {
        String path = ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126);
        dispatch(path, dataHandlers, text);
    }

    public static void subscribeLevel(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), levelHandlers, key, handler);
    }

    public static void fireFile(String text) {
        dispatch(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), fileHandlers, text);
    }

    /**
     * Same steps as register, applied to the Runnable map that fireAction reads.
     */
    private static <T> void registerRunnable(String type, HashMap<String, Runnable> list, String key, Runnable handler) {

        LogHelper.logError(TAG, ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{})  + type + " " + key);

        if (list.containsKey(key)) {
            list.remove(key);
        }

        list.put(key, handler);
    }

    /**
     * Calls only handlers added through subscribeName under their keys.
     */
    public static void fireName(String text) {
        dispatch(ByteCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 126), nameHandlers, text);
    }

    public static void fireCode(int code) {
        dispatch(ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{}), codeHandlers, code);
    }

    /**
     * Handlers added here are the ones fireCode reaches; the key replaces any earlier handler with
     * that key in codeHandlers.
     */
    public static void subscribeCode(String key, Consumer<Integer> handler) {
        register(ByteCipher.decodeWithSeed((byte) 126, new byte[]{},new byte[]{}), codeHandlers, key, handler);
    }
}
