/*
 * Coordinates an in-app billing session through static state shared by all its methods. Public
 * entry points check that a host activity is present and that `ready` is set, then hand a task to
 * the host's UI thread. Outcomes go back as small task objects posted through the host.
 * `checkPlayServices` is the only shown code that sets `ready`, and `startBillingSetup` is the
 * only method that assigns `host`, so both must run before the other entry points do anything.
 * Restoring works from a stored purchase JSON: an unexpired entry is posted directly, and an
 * expired one is re-verified through an access-token request.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import cipher.StringCipher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.GooglePlayServicesUtil;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.cache.CryptoUtil;
import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resources.util.TextUtils2;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class PurchaseFlow {
    private static final boolean ENABLED = true;

    private static final boolean DEBUG_ENABLED = true;

    /**
     * Checks `host` before `ready` because the not-ready branch reports through `postStatus`,
     * which dereferences `host` with no null check of its own.
     */
    public static void resetQueue() {
        LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                ((byte) (0 + 110)),
                new byte[]{},
                new byte[]{}));
        // With no host there is nowhere to post a status, so this case is only logged.
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (0 + 110)),
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        if (!ready) {
            postStatus(
                    -1, StringCipher.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            ((byte) (1 - 1 + 110))));
            return;
        }
        // The queue reset runs as a task on the host's UI thread, so it happens after this method
        // has returned.
        host.runOnUiThread(new QueueResetTask());
    }

    private static final String TAG = PurchaseFlow.class.getSimpleName();

    static String getTag() {
        return TAG;
    }

    /**
     * Assigned only in `startBillingSetup`, from whatever activity is current at that moment.
     * Every post helper calls `postTask` on it without a null check, so callers must test it
     * first.
     */
    static HostActivity host;

    static ProductStore billingManager;

    /**
     * Cleared by `resetAll`.
     */
    static boolean initialized = false;

    /**
     * Becomes true only when `checkPlayServices` sees a successful status. `resetAll` does not
     * clear it, so it stays set across resets.
     */
    static boolean ready = false;

    /**
     * Makes `startLoading` run the catalogue load once; `resetAll` clears it so loading can run
     * again.
     */
    static boolean started = false;

    // the billing client is connected (set when the store reports the connection)
    static boolean connected = false;

    /**
     * `resetAll` empties this list and sets it to null, as it does for `pendingSkus` and
     * `subsSkus`. Code that runs after a reset must not expect an empty list here.
     */
    static List<String> inAppSkus = new ArrayList<>();

    static List<String> subsSkus = new ArrayList<>();

    static List<String> pendingSkus = new ArrayList<>();

    /**
     * Products restored from the stored purchase are added here and never removed;
     * `checkPendingState` treats an empty list as nothing restored.
     */
    static List<String> purchasedProducts = new ArrayList<>();

    static String accessToken = "";

    /**
     * Sent with every access-token request in `verifyPurchase`; it stays an empty string until
     * `setCredentialsJson` is called.
     */
    static String credentialsJson = "";

    /**
     * `checkPendingState` reports only when this and `fromCache` are both true, so each restore
     * source must finish and set its own flag.
     */
    static boolean restored = false;

    /**
     * Set by `restorePurchases` when no stored purchase value exists.
     */
    static boolean fromCache = false;

    /**
     * Cleared just before the in-app detail fetch starts in `loadInAppDetails`.
     */
    static boolean inAppPending;

    /**
     * Cleared just before the subscription detail fetch starts in `loadSubsDetails`.
     */
    static boolean skuDetailsPending;

    static CountDownLatch latch;

    static BillingResult lastResult;

    /**
     * Appends a fixed decoded suffix to the cache prefix and decrypts that into a path name. It
     * then decrypts the asset found at that path for the given activity.
     */
    static String getCachedAsset(Activity activity) {
        return CryptoUtil.decryptAsset(
                activity, CryptoUtil.decryptPathName(
                        (AppSettings.getCachePrefix(
                                activity) +
                                StringCipher.decodeWithSeed(((byte) (0 + 110)),
                                        new byte[]{}, new byte[]{}))));
    }

    private static final String DECODED_ONE = StringCipher.decodeWithKeySeed(
            new byte[]{},
            new byte[]{},
            ((byte) (0 + 110)));

    private static final String DECODED_TWO = StringCipher.decodeWithSeedAndKey(
            new byte[]{},
            ((byte) (1 - 1 + 110)),
            new byte[]{});

    private static final String DECODED_THREE = StringCipher.decodeWithKeySeed(
            new byte[]{},
            new byte[]{},
            ((byte) (0 + 110)));

    private static final String DECODED_FOUR = StringCipher.decodeWithKeySeed(
            new byte[]{},
            new byte[]{},
            ((byte) (0 + 110)));

    /**
     * Returns false for every request, so it never claims an activity result and the caller keeps
     * handling it.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Release runs inside a try block so that a failure there is only logged. The disconnect and
     * the state clearing below still happen.
     */
    public static void resetAll() {
        LogHelper.logDebug(getTag(), StringCipher.decodeWithSeedAndKey(
                new byte[]{},
                ((byte) (0 + 110)),
                new byte[]{}));
        if (billingManager != null) {
            try {
                if (host == null) {
                    LogHelper.logDebug(getTag(),
                            StringCipher.decodeWithSeedAndKey(
                                    new byte[]{},
                                    ((byte) (0 + 110)),
                                    new byte[]{}));
                } else {
                    // Release needs the host activity; with no host only a log line is written,
                    // and the disconnect below still runs.
                    billingManager.release(host);
                }
            } catch (Exception e) {
                LogHelper.logWarn(
                        getTag(), e.getMessage());
            }
            // Called whenever a manager exists, whether or not the release above succeeded.
            ProductStore.disconnect();
        }
        if (inAppSkus != null) {
            inAppSkus.clear();
            inAppSkus = null;
        }
        if (pendingSkus != null) {
            pendingSkus.clear();
            pendingSkus = null;
        }
        if (subsSkus != null) {
            subsSkus.clear();
            subsSkus = null;
        }
        // `ready` and `host` are kept, so entry points still pass their gates after a reset while
        // loading starts over.
        initialized = false;
        started = false;
        connected = false;
    }

    /**
     * Looks up the current activity on every call, so a later call can move the session to a new
     * activity.
     */
    public static void startBillingSetup() {
        LogHelper.logError(getTag(), StringCipher.decodeWithSeedAndKey(
                new byte[]{},
                ((byte) (0 + 110)),
                new byte[]{}));
        // The cast throws `ClassCastException` if the current activity is not a `HostActivity`.
        host = (HostActivity) robuAss.getCurrentActivity();
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    ((byte) (0 + 110))));
            return;
        }
        // `host` is known to be non-null at this point, so the not-ready failure can be posted
        // rather than only logged.
        if (!ready) {
            postErrorNotify(
                    -1, StringCipher.decodeWithSeedAndKey(
                            new byte[]{},
                            ((byte) (0 + 110)),
                            new byte[]{}));
            return;
        }
        host.runOnUiThread(new BillingSetupTask());
    }

    /**
     * Returns false when the first field is empty. Otherwise it parses a field as a long and
     * compares it with `System.currentTimeMillis()`, treating it as an epoch-millisecond expiry.
     * For example, now 1000 and expiry 2000 gives true, and now 2000 and expiry 2000 gives false.
     * A non-numeric value makes `Long.parseLong` throw `NumberFormatException` out of this method.
     */
    static boolean isStillValid(JSONObject json) {
        if (TextUtils2.isEmpty(json.optString(StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (0 + 110)))))) return false;
        long l = System.currentTimeMillis();
        long p = Long.parseLong(json.optString(StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (1 - 1 + 110)))));
        LogHelper.logWarn(getTag(), StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (0 + 110)))
                + l +
                StringCipher.decodeWithSeedAndKey(
                        new byte[]{},
                        ((byte) (1 - 1 + 110)),
                        new byte[]{}) + p);
        return l < p;
    }

    public static void releaseAll() {
    }

    public static void onStop() {
    }

    /**
     * Has three gates in order: host present, ready, not already started. Only the not-ready case
     * posts an error, because posting needs a host.
     */
    public static void startLoading() {
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (1 - 1 + 110)),
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        if (!ready) {
            postLoadError(
                    -1, StringCipher.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            ((byte) (0 + 110))));
            return;
        }
        if (started) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithSeedAndKey(
                    new byte[]{},
                    ((byte) (0 + 110)),
                    new byte[]{}));
            return;
        }
        // Set before the task is queued, so a second call that arrives while the first load is
        // still pending returns at the `started` check.
        started = true;
        LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                ((byte) (1 - 1 + 110)),
                new byte[]{},
                new byte[]{}));
        host.runOnUiThread(new CatalogueLoadTask());
    }

    /**
     * Clears the pending flag first, so a flag that is still clear later shows the fetch has at
     * least been requested. Results arrive in `SkuDetailsListener`.
     */
    static void loadInAppDetails(HostActivity host) {
        inAppPending = false;
        logTimestamped(StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (1 - 1 + 110))));
        billingManager.fetchInAppSkuDetails(host, new SkuDetailsListener());
    }

    static void processInAppPurchases(HostActivity host) {
        // When the synchronous query cannot be started, the stored purchase is used instead
        // through `restorePurchases`.
        if (!billingManager.queryInAppSync(host, new PurchaseQueryListener(host))) {
            restorePurchases(
                    host);
        }
    }

    /**
     * Same pattern as the in-app fetch, but for subscription details, with results going to
     * `SkuDetailsCallback`.
     */
    static void loadSubsDetails(HostActivity host) {
        skuDetailsPending = false;
        logTimestamped(StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (1 - 1 + 110))));
        billingManager.fetchSubsSkuDetails(host, new SkuDetailsCallback());
    }

    /**
     * Restores from the stored purchase value. It normalises one field with `stripTrailingMarker`,
     * rebuilds a `Purchase`, and then branches on expiry. An unexpired purchase is recorded and
     * posted as-is. An expired one is re-verified through its first product. With no stored value,
     * it marks the cache source done and lets `checkPendingState` decide whether to report.
     */
    static void restorePurchases(HostActivity host) {
        logTimestamped(StringCipher.decodeWithSeed(
                ((byte) (0 + 110)),
                new byte[]{},
                new byte[]{}));
        String stored = ProductStore.getStoredValue();
        if (!TextUtils2.isEmpty(stored)) {
            try {
                JSONObject json = new JSONObject(stored);
                String actual = stripTrailingMarker(json);
                // The stripped value is written back into the JSON under a key before the
                // `Purchase` is built, so the parsed purchase sees the normalised value.
                json.put(
                        StringCipher.decodeWithSeedAndKey(
                                new byte[]{},
                                ((byte) (1 - 1 + 110)),
                                new byte[]{}),
                        actual);
                LogHelper.logWarn(
                        getTag(), StringCipher.decodeWithSeed(
                                ((byte) (1 - 1 + 110)),
                                new byte[]{},
                                new byte[]{}) + json.toString());
                // The signature argument is an empty string here, because only the stored JSON is
                // at hand.
                Purchase purchase = new Purchase(json.toString(), "");
                if (isStillValid(json)) {
                    // The same products can be appended again by a later restore, since the list
                    // keeps duplicates.
                    purchasedProducts.addAll(purchase.getProducts());
                    // The untouched stored string is passed on alongside the parsed purchase.
                    postPurchase(purchase, stored);
                } else {
                    LogHelper.logError(
                            getTag(),
                            StringCipher.decodeWithKeySeed(
                                    new byte[]{},
                                    new byte[]{},
                                    ((byte) (1 - 1 + 110))) +
                                    purchase.getProducts().size());
                    if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                        PurchaseFlow.postStatus(
                                -1, StringCipher.decodeWithSeed(
                                        ((byte) (1 - 1 + 110)),
                                        new byte[]{},
                                        new byte[]{}));
                        return;
                    }
                    // Only the first product of the purchase is sent for verification.
                    verifyPurchase(host, purchase,
                            purchase.getProducts().get(0),
                            purchase.getOriginalJson());
                }
            } catch (JSONException e) {
                LogHelper.logWarn(
                        getTag(), e.getMessage());
            }
        } else {
            fromCache = true;
            checkPendingState();
        }
    }

    /**
     * Queries in-app purchases. The response is handled on the host's UI thread, through the
     * static `host` as it stands when the response arrives.
     */
    static void queryAndProcessPurchases() {
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    ((byte) (0 + 110))));
            return;
        }
        // A false return means the query could not be started, and the only outcome is the error
        // log below.
        if (!billingManager.queryInAppPurchases(host, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                PurchaseFlow.host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // `handlePurchases` receives the activity name, a fixed decoded string and
                        // the full list. An empty list is still passed before the empty case is
                        // logged.
                        billingManager.handlePurchases(billingManager.getActivityName(PurchaseFlow.host),
                                                       StringCipher.decodeWithSeedAndKey(
                                                               new byte[]{},
                                                               ((byte) (1 - 1 + 28)),
                                                               new byte[]{}),
                                                       purchases);
                        if (purchases.size() == 0) {
                            LogHelper.logError(getTag(), StringCipher.decodeWithKeySeed(
                                    new byte[]{},
                                    new byte[]{},
                                    ((byte) (0 + 28))));
                        } else
                            LogHelper.logError(getTag(), StringCipher.decodeWithSeedAndKey(
                                    new byte[]{},
                                    ((byte) (0 + 28)),
                                    new byte[]{}) +
                                    purchases.size() + StringCipher.decodeWithSeed(
                                    ((byte) (0 + 28)),
                                    new byte[]{},
                                    new byte[]{}));
                    }
                });
            }
        })) {
            LogHelper.logError(
                    getTag(), StringCipher.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            ((byte) (0 + 110))));
        }
    }

    /**
     * Requests an access token with `credentialsJson`. `RestoredPurchaseVerifyCallback` receives
     * the host, product, purchase and original JSON to finish the check. A missing manager, or any
     * exception thrown while starting the request, is posted as status code -1.
     */
    static void verifyPurchase(HostActivity host, Purchase purchase, String sku, String originalJson) {
        LogHelper.logWarn(getTag(), StringCipher.decodeWithSeed(
                ((byte) (1 - 1 + 110)),
                new byte[]{},
                new byte[]{}));
        try {
            if (billingManager != null) {
                billingManager.fetchAccessToken(credentialsJson, new RestoredPurchaseVerifyCallback(host, sku, purchase, originalJson));
            } else PurchaseFlow.postStatus(
                    -1, StringCipher.decodeWithSeed(
                            ((byte) (0 + 110)),
                            new byte[]{},
                            new byte[]{}));
        } catch (Exception e) {
            // The exception message is posted as the status text, and it may be null.
            PurchaseFlow.postStatus(
                    -1, e.getMessage());
            LogHelper.logWarn(
                    getTag(), e.getMessage());
        }
    }

    /**
     * Checks `ready` before `host`; the not-ready case is only logged, so the null host has not
     * been touched yet. Everything after the checks is inside a catch-all, so in the shown body a
     * parse failure is posted as an error signal rather than thrown.
     */
    public static void processPurchaseJson(String purchaseJson, String originalJson) throws JSONException {
        if (!ready) {
            LogHelper.logError(getTag(), StringCipher.decodeWithSeedAndKey(
                    new byte[]{},
                    ((byte) (0 + 110)),
                    new byte[]{}));
            return;
        }
        if (host == null) {
            LogHelper.logInfo(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (0 + 110)),
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        try {
            LogHelper.logError(getTag(), StringCipher.decodeWithSeedAndKey(
                    new byte[]{},
                    ((byte) (1 - 1 + 110)),
                    new byte[]{}) + purchaseJson);
            LogHelper.logError(getTag(), StringCipher.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    ((byte) (1 - 1 + 110))) + originalJson);
            JSONObject json = new JSONObject(purchaseJson);
            // Applies the same field normalisation as `restorePurchases`, so purchases from both
            // paths reach later code in one shape.
            String actual = stripTrailingMarker(json);
            LogHelper.logError(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (1 - 1 + 110)),
                    new byte[]{},
                    new byte[]{}) + actual);
            json.put(
                    StringCipher.decodeWithSeedAndKey(
                            new byte[]{},
                            ((byte) (1 - 1 + 110)),
                            new byte[]{}),
                    actual);
            // `originalJson` goes into the `Purchase` constructor's second, signature, parameter.
            Purchase purchase = new Purchase(json.toString(), originalJson);
            LogHelper.logError(getTag(), StringCipher.decodeWithKeySeed(
                    new byte[]{},
                    new byte[]{},
                    ((byte) (0 + 110))) + purchase.getProducts().toString());
            // A purchase with no products is rejected before any UI-thread work is queued.
            if (purchase.getProducts().size() == 0) {
                postErrorSignal(
                        -1, StringCipher.decodeWithSeed(
                                ((byte) (0 + 110)),
                                new byte[]{},
                                new byte[]{}));
                return;
            }
            // Both the parsed purchase and the modified JSON object travel with the task.
            host.runOnUiThread(new PurchaseRunnable(purchase, json));
        } catch (Exception e) {
            postErrorSignal(
                    -1, e.getMessage());
            LogHelper.logWarn(
                    getTag(), e.getMessage());
        }
    }

    /**
     * Reads a field with `optString`, so a missing field yields an empty string. It cuts the value
     * at the last occurrence of a marker. With marker m, the value "p" + m + "q" + m + "r" becomes
     * "p" + m + "q". A value without the marker is returned unchanged.
     */
    static String stripTrailingMarker(JSONObject json) {
        String v = json.optString(StringCipher.decodeWithSeedAndKey(
                new byte[]{},
                ((byte) (0 + 110)),
                new byte[]{}));
        if (v.lastIndexOf(StringCipher.decodeWithSeed(
                ((byte) (0 + 110)),
                new byte[]{},
                new byte[]{})) > -1) {
            v = v.substring(
                    0,
                    v.lastIndexOf(StringCipher.decodeWithSeed(
                            ((byte) (0 + 110)),
                            new byte[]{},
                            new byte[]{})));
        }
        return v;
    }

    /**
     * This helper and the other `post*` helpers below wrap their arguments in a task and call
     * `host.postTask`. Each dereferences `host` directly, so it must only run once `host` is set.
     */
    static void postPurchase(Purchase purchase, String storedJson) {
        host.postTask(new VerifiedPurchaseTask(purchase, storedJson));
    }

    static void postPurchaseLog(String sku, String orderId, String payload) {
        host.postTask(new PurchaseLogTask(sku, orderId, payload));
    }

    /**
     * Queues an `IntegrityCheckTask` on the host.
     */
    static void checkIntegrity() {
        host.postTask(new IntegrityCheckTask());
    }

    public static boolean checkPlayServices(HostActivity host) {
        // A status of 0 is `ConnectionResult.SUCCESS`; any other value means Play services cannot
        // be used right now.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(host);
        if (status != 0) {
            LogHelper.logError(
                    getTag(), StringCipher.decodeWithSeed(
                            ((byte) (0 + 110)),
                            new byte[]{},
                            new byte[]{}));
            // A failed check returns false but leaves `ready` as it was, so a success from an
            // earlier call stays in effect.
            return false;
        } else
            LogHelper.logError(
                    getTag(), StringCipher.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            ((byte) (1 - 1 + 110))));
        // This is the one place in the shown code that sets `ready`, which unlocks every gated
        // entry point.
        ready = true;
        return true;
    }

    static void postErrorNotify(int code, String message) {
        host.postTask(new ErrorNotifyTask(message, code));
    }

    static void postErrorSignal(int code, String message) {
        host.postTask(new ErrorSignalTask(message, code));
    }

    /**
     * Queries subscription purchase history; results go to `PurchaseHistoryListener`. If the query
     * cannot be started, status code -1 is posted.
     */
    static void postRestoreTask(HostActivity host) {
        if (!billingManager.queryHistorySubs(
                host, new PurchaseHistoryListener())) {
            postStatus(
                    -1, StringCipher.decodeWithSeedAndKey(
                            new byte[]{},
                            ((byte) (0 + 110)),
                            new byte[]{}));
        }
    }

    static void postResetTask() {
        host.postTask(new ConstructorResetTask());
    }

    static void postStatus(int code, String message) {
        host.postTask(new StatusRunnable(message, code));
    }

    static void postErrorReport(int code, String message) {
        host.postTask(new ErrorReportTask(message, code));
    }

    static void postProgress(int code, String message) {
        host.postTask(new ProgressRunnable(message, code));
    }

    static void postLoadError(int code, String message) {
        host.postTask(new LoadErrorTask(message, code));
    }

    static void postSkuReport(SkuDetails skuDetails) {
        host.postTask(new SkuReportTask(skuDetails));
    }

    /**
     * The decoded pattern takes two arguments: the formatted current date and then the message.
     * The result is logged at warning level.
     */
    static void logTimestamped(String message) {
        String log = String.format(
                Locale.getDefault(), StringCipher.decodeWithSeedAndKey(
                        new byte[]{},
                        ((byte) (0 + 110)),
                        new byte[]{}),
                currentDateString(), message);
        LogHelper.logWarn(getTag(), log);
    }

    /**
     * Builds a fresh formatter on each call, so no `SimpleDateFormat` instance, which is not
     * thread-safe, is shared between callers. The pattern is applied in the default locale.
     */
    private static String currentDateString() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(
                StringCipher.decodeWithSeed(
                        ((byte) (1 - 1 + 110)),
                        new byte[]{}, new byte[]{}));
        return format.format(date);
    }

    /**
     * Returns true as soon as the purchase task is queued on the UI thread. True does not mean the
     * purchase itself succeeded; that outcome comes later through the posted tasks.
     */
    public static boolean purchaseSku(String sku, String extra) {
        if (!ready) {
            LogHelper.logError(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (0 + 110)),
                    new byte[]{},
                    new byte[]{}));
            // Not-ready is checked before `host`, and both failures only log and return false.
            return false;
        }
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (1 - 1 + 110)),
                    new byte[]{},
                    new byte[]{}));
            return false;
        }
        LogHelper.logDebug(getTag(), StringCipher.decodeWithSeedAndKey(
                new byte[]{},
                ((byte) (1 - 1 + 110)),
                new byte[]{}));
        host.runOnUiThread(new SkuPurchaseTask(sku));
        return true;
    }

    /**
     * Queues a `PurchaseProcessTask` for the given purchase on the host.
     */
    static void postPurchaseTask(Purchase purchase) {
        host.postTask(new PurchaseProcessTask(purchase));
    }

    /**
     * Queues a `PurchaseRecordTask` for one purchase history record on the host.
     */
    static void postPurchaseRecordTask(PurchaseHistoryRecord history) {
        host.postTask(new PurchaseRecordTask(
                history));
    }

    /**
     * Uses the same gate order as `resetQueue`, with host first, so the not-ready error can be
     * posted through `postErrorReport`.
     */
    public static void registerSku(String value) {
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (0 + 110)),
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        if (!ready) {
            postErrorReport(
                    -1, StringCipher.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            ((byte) (0 + 110))));
            return;
        }
        LogHelper.logDebug(getTag(), StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (1 - 1 + 110))));
        // The value is carried to the UI thread inside a `SkuRegistrationTask`.
        host.runOnUiThread(new SkuRegistrationTask(value));
    }

    /**
     * Gates exactly like `registerSku` and reports failures through the same helper.
     */
    public static void subscribeInfo(String tag) {
        if (host == null) {
            LogHelper.logDebug(getTag(), StringCipher.decodeWithSeed(
                    ((byte) (0 + 110)),
                    new byte[]{},
                    new byte[]{}));
            return;
        }
        if (!ready) {
            postErrorReport(
                    -1, StringCipher.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            ((byte) (0 + 110))));
            return;
        }
        LogHelper.logDebug(getTag(), StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (0 + 110))));
        host.runOnUiThread(new SubscribeInfoTask(tag));
    }

    /**
     * Logs both source flags and the restored product count. It then posts a status of -1 only
     * when both flags are true and the product list is empty. If either source is still
     * outstanding, nothing is posted.
     */
    static void checkPendingState() {
        LogHelper.logDebug(getTag(), StringCipher.decodeWithKeySeed(
                new byte[]{},
                new byte[]{},
                ((byte) (0 + 110))) + fromCache);
        LogHelper.logDebug(getTag(), StringCipher.decodeWithSeedAndKey(
                new byte[]{},
                ((byte) (0 + 110)),
                new byte[]{}) + restored);
        LogHelper.logDebug(getTag(), StringCipher.decodeWithSeedAndKey(
                new byte[]{},
                ((byte) (0 + 110)),
                new byte[]{}) + purchasedProducts.size());
        // Nothing was restored from either source
        if (fromCache && restored) {
            if (purchasedProducts.size() == 0)
                postStatus(
                        -1, StringCipher.decodeWithSeedAndKey(
                                new byte[]{},
                                ((byte) (0 + 110)),
                                new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the value in one expression.
     */
    static String setCredentialsJson(String value) {
        credentialsJson = value;
        return value;
    }

    /**
     * These methods have no Java body; the JVM binds each one to a native implementation when it
     * is first called, and throws `UnsatisfiedLinkError` if none is bound. Most take a code and a
     * message, the same pair the post helpers carry.
     */
    static native void audRuSt(int code, String message);

    static native void binaryBusRe(int code, String message);

    static native void bitmapBraceSearch();

    /**
     * Takes the purchase JSON, a signature, the product, the order id and a payload together in
     * one call.
     */
    static native void funcAtomicMutable(String purchaseJson, String signature, String sku, String orderId, String payload);

    static native void harIconOrd(int code, String message);

    static native void ilInt(String sku, String orderId, String payload);

    static native void implementAss(int code, String message);

    static native void inlineRobustness();

    static native void mostInvConstructor();

    /**
     * Takes a product together with its price, title and description strings.
     */
    static native void operationPoDatabase(String sku, String price, String title, String description);

    static native void reOverhead(int code, String message);

    static native void softwareInline(int code, String message);

}
