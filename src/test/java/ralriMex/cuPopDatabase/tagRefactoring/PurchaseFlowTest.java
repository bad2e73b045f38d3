package ralriMex.cuPopDatabase.tagRefactoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPlayStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ralriMex.coCan.direCover.events.TenjinTracker;
import ralriMex.coCan.direCover.scheduler.TaskScheduler;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacadeTest;

/**
 * Billing driven as the engine drives it: MainActivity is launched, the engine's static calls
 * on PurchaseFlow start each job, and each job ends in a native callback, recorded by a shadow. The
 * billing client stand-in answers unpaid; a purchase exists only where a test sets it up. Access
 * tokens come from a local HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PurchaseFlowTest.ShadowEngine.class)
public class PurchaseFlowTest {

    /** The engine's side of billing: records each native callback with its values. */
    @Implements(PurchaseFlow.class)
    public static class ShadowEngine {
        static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        @Implementation protected static void audRuSt(int code, String message) { calls.add("audRuSt " + code + " " + message); }
        @Implementation protected static void binaryBusRe(int code, String message) { calls.add("binaryBusRe " + code + " " + message); }
        @Implementation protected static void bitmapBraceSearch() { calls.add("bitmapBraceSearch"); }
        @Implementation protected static void funcAtomicMutable(String json, String signature, String sku, String orderId, String payload) {
            calls.add("funcAtomicMutable " + sku + " " + orderId + " " + payload + " " + signature);
        }
        @Implementation protected static void harIconOrd(int code, String message) { calls.add("harIconOrd " + code + " " + message); }
        @Implementation protected static void ilInt(String sku, String orderId, String payload) { calls.add("ilInt " + sku + " " + orderId + " " + payload); }
        @Implementation protected static void implementAss(int code, String message) { calls.add("implementAss " + code + " " + message); }
        @Implementation protected static void inlineRobustness() { calls.add("inlineRobustness"); }
        @Implementation protected static void operationPoDatabase(String sku, String price, String title, String description) {
            calls.add("operationPoDatabase " + sku + " " + price + " " + title + " " + description);
        }
        @Implementation protected static void reOverhead(int code, String message) { calls.add("reOverhead " + code + " " + message); }
        @Implementation protected static void softwareInline(int code, String message) { calls.add("softwareInline " + code + " " + message); }
    }

    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void freshProcess() throws IOException {
        PurchaseFlow.resetAll();
        PurchaseFlow.ready = false;
        TaskScheduler.getInstance().reset();
        TestPlayStore.clear();
        ShadowEngine.calls.clear();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/token", exchange -> answer(exchange, 200,
                "{\"access_token\":\"access-1\",\"expires_in\":3600,\"token_type\":\"Bearer\"}"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, int status, String body) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A service account whose tokens come from the local server, as the app's credential asset holds it. */
    private String credential() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        return new JSONObject()
                .put("type", "service_account")
                .put("project_id", "game")
                .put("private_key_id", "key-1")
                .put("private_key", key)
                .put("client_email", "billing@game.iam.gserviceaccount.com")
                .put("client_id", "1")
                .put("token_uri", "http://127.0.0.1:" + server.getAddress().getPort() + "/token")
                .toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the engine has had {@code call}, or fails after a few seconds. */
    private static void awaitCall(String call) throws InterruptedException {
        for (int i = 0; i < 1500 && !ShadowEngine.calls.contains(call); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(call + " not in " + ShadowEngine.calls, ShadowEngine.calls.contains(call));
    }

    /** Launches the game and lets the engine start billing; the Play services check has passed. */
    private static void launchAndSetUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        PurchaseFlow.startBillingSetup();
        idle();
    }

    // Setup connects and tells the engine; loading reports the registered products and the purchases the user owns.
    @Test
    public void setupAndLoadingReportCatalogueAndOwnedPurchases() throws Exception {
        launchAndSetUp();
        // connected; nothing owned or stored to restore
        assertEquals(List.of("bitmapBraceSearch", "harIconOrd -1 "), ShadowEngine.calls);

        TestPlayStore.addProduct("coins", "1,99 EUR", 1990000);
        PurchaseFlow.registerSku("coins");
        TestPlayStore.own(TestPlayStore.purchase("coins", "t1"));
        PurchaseFlow.startLoading();
        awaitCall("funcAtomicMutable coins order-t1 payload-t1 signature-t1");
        assertTrue(ShadowEngine.calls.contains("operationPoDatabase coins 1,99 EUR coins title coins description"));
        assertFalse(PurchaseFlow.started);
    }

    // A product query that fails ends loading in its error callback with Play's answer.
    @Test
    public void failedProductQueryEndsLoadingInError() throws Exception {
        launchAndSetUp();
        PurchaseFlow.registerSku("coins");
        PurchaseFlow.subscribeInfo("gems");
        TestPlayStore.answerProductQueries(3); // BILLING_UNAVAILABLE
        PurchaseFlow.startLoading();
        awaitCall("implementAss 3 ");
        assertFalse(ShadowEngine.calls.toString().contains("operationPoDatabase"));
    }

    // Before the Play services check has passed, the engine's calls end in their error callbacks.
    @Test
    public void callsBeforeReadyEndInErrors() {
        Robolectric.buildActivity(MainActivity.class).create();
        PurchaseFlow.startBillingSetup();
        assertFalse(PurchaseFlow.purchaseSku("coins", ""));
        idle();
        assertEquals("audRuSt -1 ", ShadowEngine.calls.get(0));
        assertTrue(PurchaseFlow.ready);
    }

    // Unpaid, the billing flow ends as cancelled and the engine gets the purchase error callback.
    @Test
    public void unpaidPurchaseEndsInCancelCallback() throws Exception {
        launchAndSetUp();
        TestPlayStore.addProduct("gems", "4,99 EUR", 4990000);
        PurchaseFlow.subscribeInfo("gems");
        ShadowEngine.calls.clear();
        assertTrue(PurchaseFlow.purchaseSku("gems", ""));
        awaitCall("softwareInline 1 ");
        assertEquals(List.of("softwareInline 1 "), ShadowEngine.calls);
    }

    // Purchasing before the client has connected ends in the purchase error callback.
    @Test
    public void purchaseBeforeConnectionEndsInError() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        PurchaseFlow.startBillingSetup();
        PurchaseFlow.purchaseSku("gems", "");
        awaitCall("softwareInline -1 ");
    }

    // A subscription a test pays for: access token from the local server, billing flow, engine told;
    // the engine hands the purchase back and it is acknowledged.
    @Test
    public void paidSubscriptionIsRecordedAndAcknowledged() throws Exception {
        launchAndSetUp();
        PurchaseFlow.setCredentialsJson(credential());
        TestPlayStore.addProduct("vip", "9,99 EUR", 9990000);
        PurchaseFlow.registerSku("vip");
        Purchase purchase = TestPlayStore.purchase("vip", "t2");
        TestPlayStore.payNextFlow(purchase);
        ShadowEngine.calls.clear();

        assertTrue(PurchaseFlow.purchaseSku("vip", ""));
        awaitCall("funcAtomicMutable vip order-t2 payload-t2 signature-t2");
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /token"));
        assertTrue(TestPlayStore.owns("t2"));

        PurchaseFlow.processPurchaseJson(purchase.getOriginalJson(), purchase.getSignature());
        awaitCall("ilInt vip order-t2 payload-t2");
    }

    // With the install-state setting held, a paid product's price reaches Tenjin as (product id, currency code, 1, price, JSON).
    @Test
    @Config(shadows = {ShadowEngine.class, ReportingFacadeTest.ShadowSettings.class})
    public void paidPurchaseReachesTenjinWithProductAndCurrency() throws Exception {
        ReportingFacadeTest.ShadowSettings.values.put("", "");
        launchAndSetUp();
        TestPlayStore.addProduct("gem_bag", "2,29 EUR", 2290000);
        PurchaseFlow.subscribeInfo("gem_bag");
        Purchase purchase = TestPlayStore.purchase("gem_bag", "t6");
        TestPlayStore.payNextFlow(purchase);
        PurchaseFlow.purchaseSku("gem_bag", "shop-tab-1");
        awaitCall("funcAtomicMutable gem_bag order-t6 payload-t6 signature-t6");
        idle();
        List<Object[]> transactions = TenjinTracker.sdkInstance.transactions;
        assertEquals(List.of("gem_bag", "EUR", 1, 2.29, purchase.getOriginalJson()), Arrays.asList(transactions.get(0)).subList(0, 5));
    }

    // A product the engine asks about is kept as an in-app product: it can be bought, and the engine's
    // hand-back of that purchase is logged and checked.
    @Test
    public void subscribedProductPurchaseHandedBackIsLogged() throws Exception {
        launchAndSetUp();
        TestPlayStore.addProduct("gems", "4,99 EUR", 4990000);
        PurchaseFlow.subscribeInfo("gems");
        Purchase purchase = TestPlayStore.purchase("gems", "t4");
        TestPlayStore.payNextFlow(purchase);
        PurchaseFlow.purchaseSku("gems", "");
        awaitCall("funcAtomicMutable gems order-t4 payload-t4 signature-t4");

        ShadowEngine.calls.clear();
        PurchaseFlow.processPurchaseJson(purchase.getOriginalJson(), purchase.getSignature());
        awaitCall("inlineRobustness");
        assertEquals(List.of("ilInt gems order-t4 payload-t4", "inlineRobustness"), ShadowEngine.calls);
    }

    // Purchase JSON without a product ends in the engine JSON error callback.
    @Test
    public void purchaseJsonWithoutProductEndsInError() throws Exception {
        launchAndSetUp();
        PurchaseFlow.processPurchaseJson("{\"purchaseToken\":\"t9\"}", "");
        awaitCall("binaryBusRe -1 ");
    }

    // After the engine's reset, registering or asking about a product ends in its error callback instead of a crash.
    @Test
    public void registrationAfterResetEndsInError() throws Exception {
        launchAndSetUp();
        PurchaseFlow.resetAll();
        ShadowEngine.calls.clear();
        PurchaseFlow.registerSku("coins");
        PurchaseFlow.subscribeInfo("gems");
        idle();
        assertEquals(List.of("reOverhead -1 ", "reOverhead -1 "), ShadowEngine.calls);
    }

    // The engine's reset of the queue restores the owned purchases: an access token from the local server,
    // then verification through HttpClientUtil.getAsync; the app's verification address is hidden (empty here),
    // so getAsync refuses it and the engine gets the status callback. The purchase history still reaches the engine.
    @Test
    public void restoredPurchaseIsVerifiedAtServer() throws Exception {
        launchAndSetUp();
        PurchaseFlow.setCredentialsJson(credential());
        TestPlayStore.own(TestPlayStore.purchase("coins", "t3"));
        ShadowEngine.calls.clear();

        PurchaseFlow.resetQueue();
        awaitCall("harIconOrd -1 ");
        assertTrue(requests.toString(), requests.get(0).startsWith("POST /token"));
        awaitCall("funcAtomicMutable coins  payload-t3 signature-t3"); // from the purchase history
    }

    // A verification without the app's credential ends in the status callback before any request.
    @Test
    public void failedVerificationEndsInStatusCallback() throws Exception {
        launchAndSetUp();
        TestPlayStore.own(TestPlayStore.purchase("coins", "t5"));
        ShadowEngine.calls.clear();
        PurchaseFlow.resetQueue();
        awaitCall("harIconOrd -1 ");
        assertTrue(requests.toString(), requests.isEmpty());
    }
}
