package ralriMex.coCan.direCover.placementStl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.LocalHttpServer.awaitOnMain;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ralriMex.coCan.direCover.TaskPoster;
import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.plDaFiel.ConfigManager;
import ralriMex.coCan.direCover.prefixReturnBusiness.EventDispatcher;
import ralriMex.coCan.direCover.prefixReturnBusiness.MessageListener;
import testsupport.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConfigAndMessagesTest.ShadowEngineMessages.class)
public class ConfigAndMessagesTest {

    /** Records the string pairs that instPlatform.postMessage hands to the engine. */
    @Implements(instPlatform.class)
    public static class ShadowEngineMessages {
        public static final List<String> messages = new ArrayList<>();

        @Implementation
        protected static void signatureEqualityDisk(String first, String second) {
            messages.add(second);
        }
    }

    private LocalHttpServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new LocalHttpServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    // A GET and a form POST reach the server and the levels in the answer go to the target. The answer's keys
    // are the hidden (empty) names the code reads.
    @Test
    public void retryingRequestSetsLevelsFromAnswer() throws Exception {
        server.answer("/levels", 200, "{\"\":4}").answer("/form", 200, "{\"\":6}");
        RequestConfig target = new RequestConfig(context, 2);
        new RetryingRequest(target, target, context, server.url("/levels"), null, 5, "e1", "GET").send();
        awaitOnMain(() -> target.updateLevel == 4);
        assertEquals(4, target.cacheLevel);
        assertEquals(4, target.refreshLevel);
        assertEquals("GET", server.take().method);

        // the hidden method name is "", so a request whose method is "" goes as a form POST of the JSON body's entries
        new RetryingRequest(target, target, context, server.url("/form"), "{\"score\":\"9\"}", 5, "e2", "").send();
        awaitOnMain(() -> target.updateLevel == 6);
        LocalHttpServer.Received post = server.take();
        assertEquals("POST", post.method);
        assertEquals("score=9", post.text());
        assertEquals(0, target.attempts);
    }

    // An error answer is retried until one succeeds; past the retry limit the failure goes to the engine.
    @Test
    public void retryingRequestRetriesThenSucceedsOrReportsFailure() throws Exception {
        server.answer("/flaky", 500, "busy").answer("/flaky", 200, "{\"\":3}");
        RequestConfig target = new RequestConfig(context, 2);
        RetryingRequest request = new RetryingRequest(target, target, context, server.url("/flaky"), null, 5, "e3", "GET");
        request.setRetryPolicy(false, 0, 0);
        request.send();
        awaitOnMain(() -> target.cacheLevel == 3);
        assertEquals(1, target.attempts);

        instPlatform.setGameCallback(new TaskPoster());
        server.answer("/down", 503, "down");
        RequestConfig failing = new RequestConfig(context, 1);
        new RetryingRequest(failing, failing, context, server.url("/down"), null, 5, "e4", "GET").send();
        awaitOnMain(() -> !ShadowEngineMessages.messages.isEmpty());
        assertEquals(2, failing.attempts);
        assertTrue(new JSONObject(ShadowEngineMessages.messages.get(0)).getString("").startsWith("503"));

        // a send that fails at once (an address that is none) is retried up to the limit, with no target too and in
        // the immediate mode, and then the failure goes to the engine
        new RetryingRequest(failing, null, context, "no url", null, 5, "e5", "GET").send();
        awaitOnMain(() -> ShadowEngineMessages.messages.size() == 2);
        RequestConfig immediate = new RequestConfig(context, 2);
        RetryingRequest fixed = new RetryingRequest(immediate, immediate, context, "no url", null, 5, "e6", "GET");
        fixed.setRetryPolicy(true, 0, 0);
        fixed.send();
        awaitOnMain(() -> ShadowEngineMessages.messages.size() == 3);
        assertEquals(3, immediate.attempts);
    }

    // A config answer is kept, its values read by type, and the listener told; a broken one is dropped.
    @Test
    public void configManagerKeepsConfigAndTellsListener() throws Exception {
        int[] loaded = {0};
        ConfigManager.setConfigListener(() -> loaded[0]++);
        ConfigManager.eventSpe("{\"coins\":5,\"name\":\"ann\",\"list\":[1,2],\"obj\":{\"a\":1}}");
        assertEquals(1, loaded[0]);
        assertEquals(5, ConfigManager.getInt(null, "coins"));
        assertEquals("ann", ConfigManager.getString("name"));
        assertEquals(2, ConfigManager.getJsonArray("list").length());
        assertEquals(1, ConfigManager.getJsonObject("obj").getInt("a"));
        assertEquals(0, ConfigManager.getInt(null, "missing"));
        assertEquals(2, ConfigManager.getInt(new JSONObject("{\"coins\":2}"), "coins"));

        ConfigManager.eventSpe("not json");
        assertNull(ConfigManager.getConfig());
        assertEquals(1, loaded[0]);
        assertEquals("", ConfigManager.getString("name"));

        ConfigManager.parseConfig("{\"coins\":8}");
        assertEquals(8, ConfigManager.getInt(null, "coins"));
        assertEquals(1, loaded[0]);
    }

    // A message sent from any thread reaches each listener once, on the main looper; a removed one gets none.
    @Test
    public void eventDispatcherFansOutOnMainLooper() throws Exception {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        MessageListener one = (code, obj) -> first.add(code + ":" + obj + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        MessageListener two = (code, obj) -> second.add(code + ":" + obj);
        assertTrue(dispatcher.addListener(one));
        assertFalse(dispatcher.addListener(one));
        assertFalse(dispatcher.addListener(null));
        assertTrue(dispatcher.addListener(two));

        Thread sender = new Thread(() -> dispatcher.sendMessage(7, "gold"));
        sender.start();
        sender.join();
        awaitOnMain(() -> second.size() == 1);
        assertEquals("7:gold:true", first.get(0));
        assertEquals("7:gold", second.get(0));

        assertTrue(dispatcher.removeListener(two));
        dispatcher.sendMessage(8, null);
        awaitOnMain(() -> first.size() == 2);
        assertEquals("8:null:true", first.get(1));
        assertEquals(1, second.size());

        // a listener that removes itself while a message goes round keeps the next one from nothing
        List<String> third = new ArrayList<>();
        MessageListener once = new MessageListener() {
            @Override
            public void onMessage(int code, Object obj) {
                dispatcher.removeListener(this);
            }
        };
        assertTrue(dispatcher.addListener(once));
        assertTrue(dispatcher.addListener((code, obj) -> third.add(code + ":" + obj)));
        dispatcher.sendMessage(9, "gem");
        awaitOnMain(() -> first.size() == 3);
        assertEquals(Collections.singletonList("9:gem"), third);
    }
}
