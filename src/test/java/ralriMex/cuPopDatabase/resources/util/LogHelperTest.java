/*
 * Checks LogHelper's setup end to end, along with the file writer that its builder produces.
 * Console lines are read back from ShadowLog. File output comes from a background writer, so the
 * checks poll the log directory with short sleeps up to a bound. One test covers age-based cleanup
 * and size-based rotation. The other covers a flattener that throws for a single entry.
 */
package ralriMex.cuPopDatabase.resources.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;

import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;

@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {
    /**
     * The long suffix makes the multiples below, such as 4 * DAY, use long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    // Once initialised, the log goes to logcat and to a file that rotates by size; files older than three days are removed.
    @Test
    public void logsToConsoleAndRotatingFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        File dir = new File(LogHelper.getLogFilePath(context));
        // mkdirs returns false when the folder already exists, so that case is accepted as well.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File old = new File(dir, "old");
        File recent = new File(dir, "recent");
        Files.write(old.toPath(), new byte[]{1});
        Files.write(recent.toPath(), new byte[]{1});
        // Only "old" is moved back four days, past the age limit. "recent" keeps the current time.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 4 * DAY));

        LogHelper.init(context, null);
        LogHelper.logDebug("T1", "hello");
        LogHelper.logError("T2", "boom");

        // The message must contain the tag and end with the text, which leaves room for anything
        // printed before the text.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.contains("T1") && l.msg.endsWith("hello")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR && l.msg.contains("T2") && l.msg.endsWith("boom")));

        // Waits up to 400 rounds of 50 ms, about 20 s. The old file is checked only after the
        // writer has written "boom".
        File log = waitForLogFile(dir, "boom");
        assertNotNull(log);
        assertFalse(old.exists());
        assertTrue(recent.exists());

        try (RandomAccessFile raf = new RandomAccessFile(log, "rw")) {
            // Extending the file to 11 MB without writing entries puts it over the rotation size,
            // so the next entry triggers a backup.
            raf.setLength(11L * 1024 * 1024);
        }
        LogHelper.logWarn("T3", "after");
        File backup = new File(dir, log.getName() + "1");
        // Waits for both sides of the rotation: the backup exists, and the new file holds "after".
        for (int i = 0; i < 400 && !(backup.exists() && contains(log, "after")); i++) {
            Thread.sleep(50);
        }
        assertEquals(11L * 1024 * 1024, backup.length());
        // The backup keeps the full 11 MB. The fresh file holds only the single new entry, which
        // is under 1 KB.
        assertTrue(log.length() < 1024);
    }

    // An entry whose writing throws is lost alone; the file sink's worker goes on with the entries after it.
    @Test
    public void entryThatFailsToWriteLeavesTheFileLogRunning() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "failing");
        // A fixed file name, 1 MB backups with at most 2 kept, a one-day cleanup, and a flattener
        // that throws on exactly one message.
        LogWriter fileSink = new LogWriterBuilder(dir.getPath())
                .setFileNameGenerator(new ChangelessFileNameGenerator("log"))
                .setPackageName("pkg")
                .setRotationPolicy(new FileSizeBackupStrategy2(1024 * 1024, 2))
                .setCleanupPolicy(new FileLastModifiedCleanStrategy(DAY))
                .setFlattener((level, tag, msg) -> {
                    if (msg.equals("unwritable")) {
                        throw new IllegalStateException(msg);
                    }
                    return msg;
                }).build();
        fileSink.println(Log.INFO, "T", "unwritable");
        fileSink.println(Log.INFO, "T", "next");
        assertNotNull(waitForLogFile(dir, "next"));
    }

    /**
     * Returns the first file in the folder whose text contains the string. Returns null after
     * about 20 s if none does.
     */
    private static File waitForLogFile(File dir, String text) throws Exception {
        for (int i = 0; i < 400; i++) {
            // listFiles returns null while the folder doesn't exist yet, which is skipped until a
            // later round.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (contains(f, text)) {
                        return f;
                    }
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    // A file may vanish between listing and reading: the writer's thread cleans up and rotates.
    private static boolean contains(File file, String text) throws Exception {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text);
        } catch (java.nio.file.NoSuchFileException removedMeanwhile) {
            return false;
        }
    }
}
