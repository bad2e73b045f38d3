/*
 * Runs the package's async helpers, the caches and the JSON serializer under Robolectric. A small
 * task subclass checks which thread each of its hooks runs on, and the Executors factory's
 * wrappers and adapters are checked directly. A bitmap cache is sized in kilobytes, and the static
 * and named caches are tested for expiry and eviction. Task callbacks are queued on the main
 * looper, so the task test must idle that looper before it can see any results.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.security.PrivilegedAction;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import ralriMex.coCan.direCover.cache.NamedCache;
import ralriMex.coCan.direCover.cache.StaticCache;
import ralriMex.coCan.direCover.data.ObjectJsonSerializer;

// The async kit, the caches and the JSON serializer.
@RunWith(RobolectricTestRunner.class)
public class AsyncKitTest {

    /**
     * The list is passed to the base class as the owner, and onPostExecute later receives that
     * owner back as its first argument.
     */
    static class Job extends WeakReferenceObjectAsyncTask {
        /**
         * The same list is also held in a field, because onProgressUpdate gets no owner argument
         * to write to.
         */
        final List<String> log;

        Job(List<String> owner) {
            super(owner);
            this.log = owner;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // If this assertion fails, it throws on the worker thread. The test then sees it only
            // as missing entries when the final log is compared.
            assertNotSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            // The progress value is delivered through the main looper, so for each task "working
            // x" reaches the log before "done x".
            publishProgress("working " + params[0]);
            return "done " + params[0];
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            log.add((String) values[0]);
        }

        @Override
        protected void onPostExecute(Object owner, Object result) {
            // Under Robolectric the main looper's thread is the test thread, so this holds only if
            // the result was handed back through the looper.
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            ((List<String>) owner).add((String) result);
        }
    }

    // Tasks run one after another off the main thread; progress and results come back on the main thread in order.
    @Test
    public void tasksRunSeriallyAndReportOnMainThread() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        new Job(log).execute("a");
        new Job(log).execute("b");
        // Waits at most 200 rounds of 10 ms, about 2 s. Each idle() runs the callbacks the workers
        // have posted, and without it nothing would ever reach the log.
        for (int i = 0; i < 200 && log.size() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("working a", "done a", "working b", "done b"), log);
    }

    @Test
    public void executorsWrapAndAdapt() throws Exception {
        // Executors resolves to this package's own class, because java.util.concurrent.Executors
        // is not imported.
        ExecutorService single = Executors.newSingleThreadExecutor();
        assertFalse(single instanceof ThreadPoolExecutor);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 5; i++) {
            int n = i;
            single.execute(() -> order.add(n));
        }
        // shutdown() still runs the tasks already queued. awaitTermination makes sure all five
        // have run before the order is compared.
        single.shutdown();
        assertTrue(single.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2, 3, 4), order);

        ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor();
        // The timed get makes a stalled scheduler fail the test instead of hanging it.
        assertEquals("later", scheduled.schedule(() -> "later", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        scheduled.shutdownNow();

        // The adapter runs the runnable and then returns the fixed result "r". That run adds 9 to
        // order, but only after order was checked above.
        assertEquals("r", Executors.callable(() -> order.add(9), "r").call());
        // The lambda returns a value, so it fits both privileged-action overloads, and the cast
        // picks one of them.
        assertEquals("p", Executors.callable((PrivilegedAction<String>) () -> "p").call());
        assertEquals("c", Executors.privilegedCallable(() -> "c").call());
        ClassLoader mine = Thread.currentThread().getContextClassLoader();
        assertSame(mine, Executors.privilegedCallableUsingCurrentClassLoader(
                () -> Thread.currentThread().getContextClassLoader()).call());
        assertThrows(NullPointerException.class, () -> Executors.unconfigurableExecutorService(null));

        List<String> ran = new ArrayList<>();
        // The thread's name is recorded inside the thread. join() makes that write visible here,
        // so the plain list needs no lock.
        Thread thread = Executors.privilegedThreadFactory().newThread(() -> ran.add(Thread.currentThread().getName()));
        thread.start();
        thread.join(5000);
        assertEquals(List.of(thread.getName()), ran);
    }

    // Sizes are counted in kilobytes: a third 39 KB bitmap pushes the least recently used out of 100 KB.
    @Test
    public void bitmapCacheEvictsLeastRecentlyUsed() {
        // Each 100×100 ARGB_8888 bitmap is 40000 bytes, or 39 KB after integer division. Two of
        // them fit in 78 KB, but a third would make 117 KB, which is over 100.
        BitmapCache cache = new BitmapCache(100);
        Bitmap a = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cache.put("a", a);
        cache.put("b", b);
        cache.put("a", b); // a key already held keeps its bitmap
        // This read makes "a" the most recently used entry, which leaves "b" as the one evicted
        // when "c" is added.
        assertSame(a, cache.get("a"));
        cache.put("c", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("b"));
        assertSame(a, cache.get("a"));
    }

    @Test
    public void cachesExpireAndEvict() {
        StaticCache.put("forever", "x");
        StaticCache.put("short", "y", 2);
        StaticCache.put("none", null);
        assertEquals("y", StaticCache.get("short"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertEquals("gone", StaticCache.get("short", "gone"));
        assertEquals("x", StaticCache.get("forever"));
        // The count of 1 is only "forever": the expired entry is gone after the read with a
        // default, and the null value left no entry.
        assertEquals(1, StaticCache.size());

        NamedCache small = NamedCache.getInstance("small", 2);
        // An existing name returns the same instance, and the new capacity of 5 is ignored, so the
        // limit stays at 2.
        assertSame(small, NamedCache.getInstance("small", 5));
        small.put("a", 1);
        small.put("b", 2);
        // Reading "a" makes "b" the least recently used, so putting "c" evicts "b".
        small.get("a");
        small.put("c", 3);
        assertNull(small.get("b"));
        // remove returns the value it took out, which leaves only "c".
        assertEquals(Integer.valueOf(1), small.remove("a"));
        assertEquals(1, small.size());
    }

    public static class Named {
        private final String title = "level";
        private final String empty = "";

        public String Title() {
            return title;
        }

        public String Empty() {
            return empty;
        }
    }

    // The accessor prefix is a hidden (empty) string: values come from methods named like the capitalised fields.
    @Test
    public void serializerWritesNonEmptyAccessorValues() throws Exception {
        JSONObject json = new JSONObject(ObjectJsonSerializer.toJson(new Named()));
        assertEquals("level", json.getString("title"));
        assertFalse(json.has("empty"));
    }
}
