/*
 * Wraps the Google Play BillingClient as one shared store for subscription and in-app products,
 * and keeps purchase bookkeeping in a PrefsStore as JSON. init builds the static client once,
 * marks every stored purchase-map value with PLACEHOLDER_VALUE, and then, if already connected,
 * restores and queries purchases. Billing calls first pass through ensureConnected; when the
 * client is not ready it only starts a connection and the requested operation is skipped. Purchase
 * results reach handlePurchases, which notifies the PurchaseObserver registered for the calling
 * activity's name and then consumes or acknowledges depending on the autoConsume and
 * autoAcknowledge flags. Most state is static, so every caller of getInstance shares it.
 */
package ralriMex.cuPopDatabase.billing;

import app.build.StringCipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import quataRel.documentAssFlash.editorUi.robuAss;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resources.util.StringUtils;
import ralriMex.cuPopDatabase.network.HttpClientUtil;
import ralriMex.cuPopDatabase.network.ResponseCallback;
import ralriMex.cuPopDatabase.pmbruhg.config.PrefsStore;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class ProductStore {
    /**
     * Product type passed to billing queries for subscriptions; getSkuType, indexOfSku and
     * handlePurchases compare against it with equals, so the in-app constant must differ from it
     * for the branches to be told apart.
     */
    public static final String SUBS_TYPE = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{});

    public static final String INAPP_TYPE = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{});

    /**
     * Preferences key under which the purchase-token map is kept; loadPurchaseMap, saveStoredMap,
     * init and handlePurchases all read or write through it.
     */
    private final static String PREFS_KEY = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{});

    /**
     * init writes this value over every entry of the stored purchase map before each connection.
     */
    public static final String PLACEHOLDER_VALUE = StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22);
    /**
     * handlePurchases stores this value against the token of each pending purchase for the calling
     * activity.
     */
    public static final String PURCHASED_STATE = StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{});

    /**
     * Shared client; it stays null until init builds it and is set back to null by disconnect, and
     * most methods return early or report ERROR while it is null.
     */
    static BillingClient billingClient;
    private static final String LOG_TAG = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{});
    /**
     * Builder kept after build so that later calls can hand it the shared update handler again, or
     * clear it in release.
     */
    private static BillingClient.Builder clientBuilder;

    /**
     * Gates logDebug only; the direct LogHelper calls elsewhere log regardless of this flag.
     */
    static boolean debugLogging = false;

    /**
     * Subscription SKUs used by getSkuType, indexOfSku and getSubsSku; the setters replace the
     * reference instead of copying into it.
     */
    static List<String> subsSkus = new ArrayList<>();

    static List<String> inAppSkus = new ArrayList<>();

    /**
     * Observers notified of purchases and errors; addActivityListener keeps at most one entry per
     * activity name.
     */
    static List<PurchaseObserver> purchaseListeners = new ArrayList<>();

    /**
     * Activity name to observer, where a later registration for the same name overwrites the
     * earlier one.
     */
    private static Map<String, PurchaseObserver> activityListeners = new HashMap<String, PurchaseObserver>();

    /**
     * When true and autoConsume is false, handlePurchases acknowledges purchases that are not yet
     * acknowledged.
     */
    static boolean autoAcknowledge = true;

    /**
     * When true, handlePurchases passes purchased items to the observer's onPurchase and does no
     * consume or acknowledge step itself.
     */
    static boolean autoConsume = true;

    /**
     * Created eagerly as the only instance; init also uses it as the lock object.
     */
    private static final ProductStore INSTANCE = new ProductStore();
    /**
     * Single-thread executor, so AccessTokenTask jobs run one at a time in submission order.
     */
    private ExecutorService executor;
    /**
     * Purchase-update handler shared by all activities; its callerTag is overwritten with the
     * activity name on each init or flow launch.
     */
    private PurchasesUpdateHandler updateListener;

    private ProductStore() {
        updateListener = new PurchasesUpdateHandler(this);
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Runs the job on the calling thread only when ensureConnected reports ready; otherwise the
     * job is dropped, not queued, and the caller must retry after the connection comes up.
     */
    private void runIfConnected(String caller, Runnable job) {
        if (ensureConnected(caller)) {
            job.run();
        }
    }

    public static void setAutoAcknowledge(boolean enabled) {
        autoAcknowledge = enabled;
    }

    public static ProductStore getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the request URL by formatting the package name, product id, purchase token and access
     * token into a StringCipher template in that order, logs the full URL, then issues an
     * asynchronous GET whose result goes to the callback.
     */
    public static void fetchRemotePurchase(Context context, String productId, String purchaseToken, String accessToken, ResponseCallback callback) throws IOException {
        String url = String.format(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}), context.getPackageName(), productId, purchaseToken, accessToken);
        LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + url);
        new ArrayMap<>();
        StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{});
        HttpClientUtil.getAsync(url, callback);
    }

    /**
     * Writes a warning-level log entry only when debugLogging is on.
     */
    static void logDebug(String msg) {
        if (debugLogging) {
            LogHelper.logWarn(LOG_TAG, msg);
        }
    }

    /**
     * Returns the value stored under a fixed StringCipher key, and returns "" both when no
     * activity is current and when the store cannot be obtained; the value read is also logged at
     * error level.
     */
    public static String getStoredValue() {
        Map<String, String> result = new HashMap<>();
        Activity parent = robuAss.getCurrentActivity();
        if (parent == null) {
            return "";
        }
        PrefsStore prefs = ConfigFacade.getStore(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
        if (prefs == null) {
            return "";
        }
        String prefsString = prefs.getString(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}), "");
        String s = StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + prefsString;
        LogHelper.logError(LOG_TAG, s);
        return prefsString;
    }

    /**
     * Reads a JSON string array saved by storeList under the given key; a missing store or missing
     * key gives a new empty list.
     */
    public static List<String> getStoredList(String key) {
        List<String> result = new ArrayList<>();
        PrefsStore prefs = ConfigFacade.getStore(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
        if (prefs == null) {
            return result;
        }
        String prefsString = prefs.getString(key, null);
        if (prefsString == null) {
            return result;
        }
        Gson gson = new Gson();
        // StringListType supplies the generic list type so Gson can decode into List<String>
        // instead of a raw list.
        Type type = new StringListType().getType();
        result = gson.fromJson(prefsString, type);
        return result;
    }

    /**
     * Starts a history query whose results go to a PurchaseHistoryHandler built with this store
     * and the caller name; it returns false without trying to connect when the client is not
     * ready.
     */
    private boolean queryPurchaseHistory(String caller, String skuType) {
        if (isBillingReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType,
                    new PurchaseHistoryHandler(this, caller));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests details for a single SKU and hands them to a PurchaseFlowListener for the activity.
     * When the client is missing or not yet connected, every observer receives SkuType.ERROR
     * together with a flag telling whether it belongs to this activity.
     */
    private void querySkuDetails(Activity activity, String sku, String skuType) {
        String caller = getActivityName(activity);
        if (billingClient == null) {
            for (PurchaseObserver listener : purchaseListeners) {
                listener.onStateChanged(SkuType.ERROR, listener.activityName.equals(caller));
            }
            return;
        }

        if (ensureConnected(caller)) {
            // Points the shared update handler at this activity before querying, so later purchase
            // updates are tagged with this caller.
            updateListener.callerTag = caller;
            clientBuilder.setListener(updateListener);

            List<String> skuList = new ArrayList<>();
            skuList.add(sku);
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(skuType).build();

            billingClient.querySkuDetailsAsync(params,
                    new PurchaseFlowListener(this, activity));
        } else {
            for (PurchaseObserver listener : purchaseListeners) {
                listener.onStateChanged(SkuType.ERROR, listener.activityName.equals(caller));
            }
        }
    }

    /**
     * Serializes the map with Gson and stores it under prefsKey, returning the store's put result;
     * it returns false when no activity is current, no store exists, or serialization or writing
     * throws.
     */
    private static boolean writeStoredMap(String prefsKey, Map<String, String> map) {
        Activity parent = robuAss.getCurrentActivity();
        if (parent == null) {
            return false;
        }
        PrefsStore prefs = ConfigFacade.getStore(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
        if (prefs == null) {
            return false;
        }
        boolean putResult;
        try {
            String json = new Gson().toJson(map);
            String s = StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + json;
            LogHelper.logError(LOG_TAG, s);

            putResult = prefs.putString(prefsKey, json);
        } catch (Exception e) {
            String s = StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + "false";
            LogHelper.logWarn(LOG_TAG, s);
            putResult = false;
        }
        return putResult;
    }

    /**
     * True only when a client exists and reports ready; unlike ensureConnected it never starts a
     * connection.
     */
    public static boolean isBillingReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * Queries current purchases of the given type; a missing client returns false with a warning,
     * and a client that is not ready starts connecting and also returns false, so the listener is
     * not called on that attempt.
     */
    private boolean queryPurchasesInternal(String caller, String skuType, PurchasesResponseListener listener) {
        if (billingClient == null) {
            LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22));
            return false;
        } else if (!billingClient.isReady()) {
            ensureConnected(caller);
            return false;
        }
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, listener);
        return true;
    }

    public static boolean saveStoredMap(Map<String, String> map) {
        return writeStoredMap(PREFS_KEY, map);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the given array, so later changes to the
     * array show through and add or remove on the list would throw; a null argument keeps the
     * current list.
     */
    public static void setSubsSkus(@Nullable String[] subsSKUs) {
        if (subsSKUs != null) {
            subsSkus = Arrays.asList(subsSKUs);
        }
    }

    public static void setAutoConsume(boolean autoConsume) {
        ProductStore.autoConsume = autoConsume;
    }

    final boolean queryPurchasesSubs(String caller, PurchasesResponseListener listener) {
        return queryPurchasesInternal(caller, SUBS_TYPE, listener);
    }

    /**
     * Stores the caller's raw list by reference, so later changes the caller makes to it affect
     * SKU lookups here.
     */
    public static void setSubsSkusList(@Nullable List subsSKUs) {
        if (subsSKUs != null) {
            subsSkus = subsSKUs;
        }
    }

    public static void setInAppSkus(@Nullable String[] inAppSKUs) {
        if (inAppSKUs != null) {
            inAppSkus = Arrays.asList(inAppSKUs);
        }
    }

    public static void setSkuLists(@Nullable List subsSKUs, @Nullable List inAppSKUs) {
        if (subsSKUs != null) {
            subsSkus = subsSKUs;
        }
        if (inAppSKUs != null) {
            inAppSkus = inAppSKUs;
        }
    }

    /**
     * Runs a SkuDetailsTask for the type only when already connected; otherwise a connection
     * attempt starts and nothing is restored on this call.
     */
    private void restorePurchases(String caller, String skuType) {

        runIfConnected(caller, new SkuDetailsTask(this, caller, skuType));
    }

    public static HashMap<String, String> loadPurchaseMap() {
        return loadMap(PREFS_KEY);
    }

    /**
     * Copies every key of overrides into primary as a string via optString and returns primary
     * itself, so the first argument is changed in place and no new object is made.
     */
    public static JSONObject mergeJson(JSONObject primary, JSONObject overrides) throws JSONException {
        JSONObject result = primary;
        for (Iterator iter = overrides.keys(); iter.hasNext(); ) {
            String name = (String) iter.next();
            result.put(name, overrides.optString(name));
        }
        return result;
    }


    final void consumePurchase(String caller, Purchase purchase) {
        consumeInternal(caller, purchase, null);
    }

    /**
     * Returns true only when the client is ready. When it exists but is not ready, a
     * BillingStateListener for the caller is passed to startConnection and false is returned at
     * once, so each caller skips its work on this call.
     */
    private boolean ensureConnected(String caller) {
        if (billingClient == null) {
            logDebug(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22));
            return false;
        } else if (!billingClient.isReady()) {
            BillingStateListener listener = new BillingStateListener(this, caller);
            billingClient.startConnection(listener);
            return false;
        }
        return true;
    }

    /**
     * Saves the list as JSON only when it has at least one element; a null or empty list leaves
     * any earlier stored value untouched.
     */
    public static void storeList(String key, List<String> list) {
        if (list != null && list.size() > 0) {
            PrefsStore prefs = ConfigFacade.getStore(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
            if (prefs == null) {
                return;
            }
            Gson gson = new Gson();
            String json = gson.toJson(list);
            prefs.putString(key, json);
        }
    }

    /**
     * Ends the connection and drops the client only when it is ready; a client that exists but is
     * not connected is kept.
     */
    public static void disconnect() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public static BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Same query as queryPurchasesInternal but with different log messages; a missing client falls
     * through to the final false return.
     */
    private boolean queryInAppInternal(String caller, String skuType, PurchasesResponseListener listener) {
        if (billingClient == null) {
            LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
        } else if (!billingClient.isReady()) {
            ensureConnected(caller);
            LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
            return false;
        } else {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(skuType)
                    .build();
            billingClient.queryPurchasesAsync(params, listener);
            return true;
        }
        return false;

    }

    /**
     * Returns the zero-based position of sku in the list chosen by skuType, or -1 when absent or
     * when the type matches neither constant. With subscription SKUs a, b, c, indexOfSku("b",
     * SUBS_TYPE) counts 0 for a, then returns 1.
     */
    private int indexOfSku(String sku, String skuType) {
        int position = 0;
        if (skuType.equals(ProductStore.SUBS_TYPE)) {
            for (String subSku : subsSkus) {
                if (subSku.equals(sku)) {
                    return position;
                }
                position++;
            }
        } else if (skuType.equals(ProductStore.INAPP_TYPE)) {
            for (String subSku : inAppSkus) {
                if (subSku.equals(sku)) {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    /**
     * Loads the second stored map, kept under a StringCipher key separate from PREFS_KEY.
     */
    public static HashMap<String, String> loadSecondaryMap() {
        return loadMap(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22));
    }

    /**
     * Sends the history query straight to the caller's listener; a client that is not ready gives
     * false and no connection is started.
     */
    private boolean queryHistoryInternal(String caller, String skuType, PurchaseHistoryResponseListener listener) {
        if (isBillingReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType, listener);
            return true;
        }
        return false;
    }


    /**
     * Reads the JSON object stored under key and decodes it with Gson into a raw HashMap. No
     * current activity, no store, or an empty stored string all give an empty map; getAsJsonObject
     * throws when the stored JSON is not an object.
     */
    private static HashMap<String, String> loadMap(final String key) {
        HashMap<String, String> result = new HashMap<>();
        Activity parent = robuAss.getCurrentActivity();
        if (parent == null) {
            return result;
        }
        PrefsStore prefs = ConfigFacade.getStore(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
        if (prefs == null) {
            return result;
        }
        String prefsString = prefs.getString(key, "");
        LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{}) + prefsString);
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        if (StringUtils.isEmpty(prefsString)) {
            return result;
        }
        JsonElement object = parser.parse(prefsString).getAsJsonObject();
        result = gson.fromJson(object, HashMap.class);
        return result;
    }

    public static void setDebugLogging(boolean debugLogging) {
        ProductStore.debugLogging = debugLogging;
    }

    final void restoreSubsPurchases(String caller) {

        restorePurchases(caller, SUBS_TYPE);
    }

    /**
     * Consumes by purchase token and reports through a ConsumeListener built with the caller and
     * purchase; the token argument does not affect the request, and nothing happens when the
     * client is null.
     */
    private void consumeInternal(final String caller, final Purchase purchase, @Nullable String token) {
        if (billingClient == null) {
            return;
        }
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.consumeAsync(consumeParams, new ConsumeListener(this, caller, purchase));
    }

    /**
     * Stores the given purchase JSON under a fixed StringCipher key after logging it; it returns
     * false when no activity is current, no store exists, or the write throws.
     */
    public static boolean storeValue(String purchaseJson) {
        Activity parent = robuAss.getCurrentActivity();
        if (parent == null) {
            return false;
        }
        PrefsStore prefs = ConfigFacade.getStore(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}));
        if (prefs == null) {
            return false;
        }
        boolean putResult;
        try {
            LogHelper.logError(LOG_TAG, StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22) + purchaseJson);
            putResult = prefs.putString(StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}), purchaseJson);
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + "false");
            putResult = false;
        }
        return putResult;
    }

    public static boolean saveSecondaryMap(Map<String, String> map) {
        return writeStoredMap(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22), map);
    }

    /**
     * Either list may be null to keep its current value; non-null arrays are wrapped by
     * Arrays.asList, like setSubsSkus.
     */
    public static void setSkus(@Nullable String[] subsSKUs, @Nullable String[] inAppSKUs) {
        if (subsSKUs != null) {
            subsSkus = Arrays.asList(subsSKUs);
        }
        if (inAppSKUs != null) {
            inAppSkus = Arrays.asList(inAppSKUs);
        }
    }

    public static void setInAppSkusList(@Nullable List inAppSKUs) {
        if (inAppSKUs != null) {
            inAppSkus = inAppSKUs;
        }
    }

    /**
     * Acknowledges by purchase token and reports through an AcknowledgeListener; a null client
     * makes this a silent no-op.
     */
    final void acknowledgeInternal(final String caller, final Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams ap = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        AcknowledgeListener callback = new AcknowledgeListener(this, caller, purchase);
        billingClient.acknowledgePurchase(ap, callback);
    }

    /**
     * Subscriptions are checked first, so a SKU listed in both lists gets SUBS_TYPE; a SKU in
     * neither gives null.
     */
    public String getSkuType(String sku) {
        String s = StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + sku;
        logDebug(s);
        s = StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22) + subsSkus;
        logDebug(s);
        s = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{}) + inAppSkus;
        logDebug(s);
        if (subsSkus.contains(sku)) {
            return SUBS_TYPE;
        }
        if (inAppSkus.contains(sku)) {
            return INAPP_TYPE;
        }
        return null;
    }

    /**
     * Fetches details for one SKU through a SkuDetailsQueryTask only when already connected;
     * otherwise the request is dropped while a connection starts.
     */
    public void fetchSkuDetails(Activity activity, String skuType, String skuName,
                                SkuDetailsResponseListener responseListener) {
        SkuDetailsQueryTask request = new SkuDetailsQueryTask(this, skuName, skuType, responseListener);
        runIfConnected(getActivityName(activity), request);
    }

    public boolean queryInAppPurchases(Activity activity, PurchasesResponseListener responseListener) {
        return queryInAppAsync(activity, responseListener);
    }

    public void restoreInAppPurchases(Activity activity) {
        restorePurchases(getActivityName(activity), INAPP_TYPE);
    }

    /**
     * Returns null for any position outside 0 to size minus 1 instead of throwing.
     */
    public String getSubsSku(int position) {
        return (position >= 0 && position < subsSkus.size()) ? subsSkus.get(position) : null;
    }

    /**
     * Resets every stored purchase value to PLACEHOLDER_VALUE and saves the map, then builds the
     * shared client on first use or re-registers the update handler. Only if a connection is
     * already ready does it restore subscriptions and in-app purchases and query subscriptions; on
     * the first call it usually only starts connecting.
     */
    public ProductStore init(Activity activity) {
        Map<String, String> purchaseMap = loadPurchaseMap();
        for (String key : purchaseMap.keySet()) {
            purchaseMap.put(key, ProductStore.PLACEHOLDER_VALUE);
        }
        saveStoredMap(purchaseMap);
        LogHelper.logWarn(LOG_TAG, StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22));
        updateListener.callerTag = getActivityName(activity);
        // Checks for null again inside the lock so two callers that pass the outer check cannot
        // both build a client.
        if (billingClient == null) {
            synchronized (INSTANCE) {
                if (billingClient == null) {
                    clientBuilder = BillingClient.newBuilder(activity);
                    billingClient = clientBuilder
                            .setListener(updateListener)
                            .enablePendingPurchases()
                            .build();
                } else {
                    clientBuilder.setListener(updateListener);
                }
            }
        } else {
            clientBuilder.setListener(updateListener);
        }
        ProductStore product = null;
        synchronized (INSTANCE) {
            product = INSTANCE;

            // Restoring and querying happen only when this reports ready; when it returns false a
            // connection has just been started and none of the three calls are made.
            if (product.connectForActivity(activity)) {
                product.restoreSubsPurchases(getActivityName(activity));
                product.restoreInAppPurchasesByName(getActivityName(activity));
                product.queryPurchasesSubs(getActivityName(activity), new PurchasesQueryHandler(this, activity));
            }
        }
        return product;
    }

    public void acknowledgePurchase(Activity activity, Purchase purchase) {
        acknowledgeInternal(getActivityName(activity), purchase);
    }

    /**
     * The activity's local class name is the key that ties observers, the update handler's
     * callerTag and callbacks to one activity.
     */
    public String getActivityName(Activity activity) {
        return activity.getLocalClassName();
    }

    /**
     * Queries details for the new subscription SKU and hands them with the current purchase to a
     * BillingFlowLauncher; a missing or unconnected client sends ERROR to every observer, flagged
     * by whether it belongs to this activity.
     */
    public void launchSubsUpdate(Activity activity, Purchase purchase, String skuId) {
        String caller = getActivityName(activity);
        if (billingClient == null) {
            for (PurchaseObserver listener : purchaseListeners) {
                listener.onStateChanged(SkuType.ERROR, listener.activityName.equals(caller));
            }
            return;
        }

        if (ensureConnected(caller)) {
            updateListener.callerTag = caller;
            clientBuilder.setListener(updateListener);

            List<String> skuList = new ArrayList<>();
            skuList.add(skuId);
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(SUBS_TYPE).build();

            billingClient.querySkuDetailsAsync(params,
                    new BillingFlowLauncher(this, purchase, activity));
        } else {
            for (PurchaseObserver listener : purchaseListeners) {
                listener.onStateChanged(SkuType.ERROR, listener.activityName.equals(caller));
            }
        }
    }

    /**
     * Despite the name it is asynchronous as well; results arrive through the listener, and true
     * only means the query was sent.
     */
    public boolean queryInAppSync(Activity activity, PurchasesResponseListener listener) {
        return queryInAppInternal(getActivityName(activity), INAPP_TYPE, listener);
    }


    public void removeActivityListener(PurchaseObserver listener) {
        purchaseListeners.remove(listener);
    }

    public boolean queryInAppAsync(Activity activity, PurchasesResponseListener listener) {
        return queryPurchasesInternal(getActivityName(activity), INAPP_TYPE, listener);
    }


    /**
     * Checks a feature via isFeatureSupported before launching; FEATURE_NOT_SUPPORTED sends ERROR
     * to every observer and, with debug logging on, logs the response code and debug message, and
     * any other code goes on to the in-app detail query.
     */
    public void launchInAppFlow(Activity activity, String skuId) {
        String caller = getActivityName(activity);
        if (billingClient == null) {
            for (PurchaseObserver listener : purchaseListeners) {
                listener.onStateChanged(SkuType.ERROR, listener.activityName.equals(caller));
            }
            return;
        }
        BillingResult billingResult = billingClient.isFeatureSupported(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 22));
        if (BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED == billingResult.getResponseCode()) {
            for (PurchaseObserver listener : purchaseListeners) {
                listener.onStateChanged(SkuType.ERROR, listener.activityName.equals(caller));
            }
            if (debugLogging) {
                String s = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{}) + billingResult.getResponseCode() + StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage();
                logDebug(s);
            }
            return;
        }
        querySkuDetails(activity, skuId, INAPP_TYPE);
    }

    public boolean queryHistorySubs(Activity activity, PurchaseHistoryResponseListener listener) {
        return queryHistoryInternal(getActivityName(activity), SUBS_TYPE, listener);
    }

    /**
     * Sets the observer's activityName, then removes every earlier observer with that name before
     * appending, so each activity keeps exactly one entry in purchaseListeners.
     */
    public ProductStore addActivityListener(Activity activity, PurchaseObserver listener) {

        listener.activityName = getActivityName(activity);
        activityListeners.put(getActivityName(activity), listener);
        // Remove all previous listeners for this activity
        for (int i = purchaseListeners.size() - 1; i >= 0; i--) {
            PurchaseObserver obs = purchaseListeners.get(i);
            if (obs.activityName.equals(listener.activityName)) {
                purchaseListeners.remove(obs);
            }
        }
        // Add this listener to the list
        purchaseListeners.add(listener);
        return this;
    }

    public int indexOfSubsSku(String skuId) {
        return indexOfSku(skuId, ProductStore.SUBS_TYPE);
    }

    public void restoreSubs(Activity activity) {
        restoreSubsPurchases(getActivityName(activity));
    }

    public void consumeForActivity(Activity activity, Purchase purchase) {
        consumeInternal(getActivityName(activity), purchase, null);
    }

    /**
     * Returns without querying when the client is null; otherwise it checks subscription purchases
     * against the given SKUs with no in-app list.
     */
    public void querySkus(Activity activity, @NonNull String... skus) {
        if (billingClient == null) {
            return;
        }
        querySkuLists(activity, Arrays.asList(skus), null);
    }

    /**
     * Runs a SkuDetailsFetchTask for the type and observer only when already connected; otherwise
     * it is dropped.
     */
    public void fetchSkuDetailsFor(Activity activity, String skuType, PurchaseObserver listener) {
        SkuDetailsFetchTask job = new SkuDetailsFetchTask(this, listener, skuType);
        runIfConnected(getActivityName(activity), job);
    }

    public void fetchInAppSkuDetails(Activity activity, PurchaseObserver listener) {
        fetchSkuDetailsFor(activity, INAPP_TYPE, listener);
    }

    public boolean queryPurchasesAsync(Activity activity, PurchasesResponseListener listener) {
        return queryPurchasesInternal(getActivityName(activity), SUBS_TYPE, listener);
    }

    /**
     * Clears the builder's listener before removing this activity's observers, so a later flow or
     * init has to set the handler again.
     */
    public void release(Activity activity) {
        if (clientBuilder != null) {
            clientBuilder.setListener(null);
        }
        removeActivityListeners(activity);
    }

    public void launchSubsFlow(Activity activity, String skuId) {
        querySkuDetails(activity, skuId, SUBS_TYPE);
    }

    /**
     * An empty or null JSON string fails through the callback right away on the calling thread;
     * otherwise an AccessTokenTask runs on the executor and reports through the same callback.
     */
    public void fetchAccessToken(String json, ResultCallback callback) {
        if (TextUtils.isEmpty(json)) {
            callback.onFail(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{}));
            return;
        }
        AccessTokenTask job = new AccessTokenTask(this, json, callback);
        executor.submit(job);
    }

    public String getInAppSku(int position) {
        return (position >= 0 && position < inAppSkus.size()) ? inAppSkus.get(position) : null;
    }

    public int indexOfInAppSku(String skuId) {
        return indexOfSku(skuId, ProductStore.INAPP_TYPE);
    }

    public void fetchSubsSkuDetails(Activity activity, PurchaseObserver listener) {
        fetchSkuDetailsFor(activity, SUBS_TYPE, listener);
    }

    public void consumeWithToken(Activity activity, Purchase purchase, @Nullable String developerPayload) {
        consumeInternal(getActivityName(activity), purchase, developerPayload);
    }

    public boolean queryHistoryInApp(Activity activity, PurchaseHistoryResponseListener listener) {
        return queryHistoryInternal(getActivityName(activity), INAPP_TYPE, listener);
    }

    public void restoreInAppPurchasesByName(String caller) {
        restorePurchases(caller, INAPP_TYPE);
    }

    /**
     * Checks current subscription purchases and gives the results to a PurchaseQueryListener
     * holding both SKU lists; the in-app list may be null.
     */
    public void querySkuLists(Activity activity, @NonNull List<String> subsSkuList,
                              @Nullable List<String> inAppSkuList) {
        if (billingClient == null) {
            return;
        }
        queryPurchasesAsync(activity, new PurchaseQueryListener(this, activity, subsSkuList, inAppSkuList));
    }

    public boolean queryInAppHistory(Activity activity) {
        return queryPurchaseHistory(getActivityName(activity), ProductStore.INAPP_TYPE);
    }

    /**
     * Each purchase is offered to every observer, and shouldAcknowledge is called even for
     * observers of other activities, but only the caller's observer drives actions. A purchased
     * item goes to onPurchase when autoConsume is on; otherwise subscriptions are consumed when
     * shouldAcknowledge returned true, or acknowledged if autoAcknowledge is on and not yet
     * acknowledged, and in-app items are only acknowledged. A pending purchase has its token saved
     * in the purchase map; every state other than purchased is debug-logged.
     */
    public void handlePurchases(String caller, String skuType, List<Purchase> purchases) {
        if (purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                // Notify each observer for the store
                for (PurchaseObserver listener : purchaseListeners) {
                    boolean forCaller = listener.activityName.equals(caller);
                    boolean requireConsume = listener.shouldAcknowledge(skuType, purchase, forCaller);
                    if (forCaller) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (autoConsume) {
                                listener.onPurchase(purchase);
                            } else {
                                if (skuType.equals(ProductStore.SUBS_TYPE)) {
                                    if (requireConsume) {
                                        consumePurchase(caller, purchase);
                                    } else if (autoAcknowledge) {
                                        if (!purchase.isAcknowledged()) {
                                            acknowledgeInternal(caller, purchase);
                                        }
                                    }
                                } else if (skuType.equals(ProductStore.INAPP_TYPE)) {
                                    if (autoAcknowledge) {
                                        if (!purchase.isAcknowledged()) {
                                            acknowledgeInternal(caller, purchase);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                                Map<String, String> pm = loadPurchaseMap();
                                pm.put(purchase.getPurchaseToken(), PURCHASED_STATE);
                                saveStoredMap(pm);
                                String s = StringCipher.decodeWithSeed((byte) 22, new byte[]{}, new byte[]{}) + purchase.getSkus().toString();
                                LogHelper.logWarn(LOG_TAG, s);
                            }
                            String s = StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 22, new byte[]{}) + purchase.getSkus().toString();
                            logDebug(s);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only if already ready; a false result means a connection attempt has started.
     */
    public boolean connectForActivity(Activity activity) {
        return ensureConnected(getActivityName(activity));
    }

    /**
     * Walks from the end so removals do not skip entries, dropping both the list entry and the
     * name-keyed entry for this activity.
     */
    public void removeActivityListeners(Activity activity) {
        String caller = getActivityName(activity);

        // Remove all previous listeners for this activity
        for (int i = purchaseListeners.size() - 1; i >= 0; i--) {
            PurchaseObserver obs = purchaseListeners.get(i);

            if (obs.activityName.equals(caller)) {
                removeActivityListener(obs);
                activityListeners.remove(caller);
            }
        }
    }

    /**
     * Uses the PurchaseHistoryHandler path, so results go to the store's handler and not to a
     * caller listener.
     */
    public boolean queryHistorySubsSync(Activity activity) {
        return queryPurchaseHistory(getActivityName(activity), ProductStore.SUBS_TYPE);
    }

    /**
     * Despite the name the query is asynchronous; it queries subscriptions through the same checks
     * as queryInAppInternal.
     */
    public boolean queryPurchasesSubsSync(Activity activity, PurchasesResponseListener listener) {
        return queryInAppInternal(getActivityName(activity), ProductStore.SUBS_TYPE, listener);
    }

}
