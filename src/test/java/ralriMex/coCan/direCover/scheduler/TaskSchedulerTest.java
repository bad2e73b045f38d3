/*
 * Tests the TaskScheduler singleton: ordering by priority and by the immediate flag, pause and
 * resume, reset, and the handling of tasks that throw. Queued tasks run on the main looper only
 * when the test idles it, so start() alone runs nothing. Because the scheduler is shared static
 * state, each test resets it first and records run order in a per-test list.
 */
package ralriMex.coCan.direCover.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    /**
     * Collects task names in the order they actually run, and the tests compare it to the expected
     * order.
     */
    private final List<String> ran = new ArrayList<>();

    @Before
    public void freshScheduler() {
        // Clears queued tasks and state left over from an earlier test on the shared instance.
        TaskScheduler.getInstance().reset();
    }

    private Runnable record(String name) {
        return () -> ran.add(name);
    }

    // Immediate tasks run first by priority, the others in the order they came, one at a time on the main looper.
    @Test
    public void runsQueuedTasksByPriorityOnMainLooper() {
        TaskScheduler.enqueue(record("later"), 1, false);
        TaskScheduler.enqueue(record("second"), 10);
        TaskScheduler.enqueue(record("last"), 2, false);
        // The expected run order is first (40), second (10), later (1), last (2). The two-argument
        // form lands with the immediate tasks, while the false ones keep arrival order even though
        // "last" has the higher priority.
        TaskScheduler.enqueue(record("first"), 40, true);
        assertFalse(TaskScheduler.isQueueEmpty());

        TaskScheduler.getInstance().start();
        // start() only posts work to the main looper; nothing runs until the looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("first", "second", "later", "last"), ran);
        assertTrue(TaskScheduler.isQueueEmpty());
        // The scheduler leaves the running state by itself once the queue drains.
        assertFalse(TaskScheduler.getInstance().isRunning());
    }

    // The highest priority constant runs before the lowest; a task queued once the queue has drained still runs.
    @Test
    public void highestPriorityFirstAndLateTaskRuns() {
        TaskScheduler.enqueue(record("lowest"), TaskScheduler.PRIORITY_LOWEST);
        TaskScheduler.enqueue(record("highest"), TaskScheduler.PRIORITY_HIGHEST);
        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("highest", "lowest"), ran);

        // A task queued after the drain runs on the next idle without another start().
        TaskScheduler.enqueue(record("late"), TaskScheduler.PRIORITY_NORMAL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("highest", "lowest", "late"), ran);
        assertTrue(TaskScheduler.isQueueEmpty());
    }

    // A deferrable task met while paused waits for resume(); reset() drops what is queued.
    @Test
    public void pauseDefersAndResetClears() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        TaskScheduler.enqueue(record("deferred"), 5, true, true);
        // Pausing before start() means the deferrable task is already held back when it is first
        // reached.
        scheduler.pause();
        scheduler.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.isEmpty());
        assertFalse(TaskScheduler.isQueueEmpty());

        scheduler.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("deferred"), ran);

        TaskScheduler.enqueue(record("dropped"), 5);
        scheduler.reset();
        assertTrue(TaskScheduler.isQueueEmpty());
    }

    // A task that throws is skipped when recoverable; when not, the scheduler shuts down and runs nothing more.
    @Test
    public void failingTaskStopsSchedulerUnlessRecoverable() {
        // Priorities 4, 3, 2 and 1 fix the run order: the soft failure, "after soft", the hard
        // failure, then "never".
        TaskScheduler.enqueue(() -> { throw new IllegalStateException("soft"); }, 4, true, false, true);
        TaskScheduler.enqueue(record("after soft"), 3);
        TaskScheduler.enqueue(() -> { throw new IllegalStateException("hard"); }, 2);
        TaskScheduler.enqueue(record("never"), 1);
        TaskScheduler.getInstance().start();
        try {
            // The hard failure is expected to escape the looper as a RuntimeException; if idle
            // returns normally, the test fails.
            shadowOf(Looper.getMainLooper()).idle();
            fail("the failing task did not stop the scheduler");
        } catch (RuntimeException expected) {
        }
        // A second idle shows that nothing more runs after the shutdown, so "never" stays queued
        // and the queue is not empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("after soft"), ran);
        assertFalse(TaskScheduler.isQueueEmpty());
    }
}
