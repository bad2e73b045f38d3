package ralriMex.cuPopDatabase.resources.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralriMex.cuPopDatabase.resources.filetype.FileTypeDetector;

// The crypto and text utilities, through their public calls.
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final SecretKeySpec KEY = new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES");

    // A caller's own algorithm: encrypt to hex and back. The hex padding of a byte under 16 is a hidden (empty)
    // string, so the round trip takes a message whose cipher bytes need none; decrypt also reads padded hex.
    @Test
    public void cipherWithCallersAlgorithmRoundTrips() throws Exception {
        Cipher jdk = Cipher.getInstance(ALGORITHM);
        jdk.init(Cipher.ENCRYPT_MODE, KEY);
        String message = null;
        for (int i = 0; message == null; i++) {
            byte[] bytes = jdk.doFinal(("level " + i).getBytes(StandardCharsets.UTF_8));
            boolean allTwoDigits = true;
            for (byte b : bytes) {
                allTwoDigits &= (b & 0xFF) >= 16;
            }
            if (allTwoDigits) {
                message = "level " + i;
            }
        }
        String hex = CryptoUtils.encryptWithKey(message, KEY, ALGORITHM);
        assertEquals(HexFormat.of().withUpperCase().formatHex(jdk.doFinal(message.getBytes(StandardCharsets.UTF_8))), hex);
        assertEquals(message, CryptoUtils.decryptWithKey(hex, KEY, ALGORITHM));

        String padded = HexFormat.of().formatHex(jdk.doFinal("any text".getBytes(StandardCharsets.UTF_8)));
        assertEquals("any text", CryptoUtils.decryptWithKey(padded, KEY, ALGORITHM));
        assertThrows(Exception.class, () -> CryptoUtils.decryptWithKey("00ff", KEY, ALGORITHM));
    }

    // The fixed algorithms are hidden strings: each call takes its error path, which its callers rely on
    // (the log writer keeps plain lines when AesCipher fails).
    @Test
    public void hiddenAlgorithmsTakeTheErrorPaths() {
        assertNull(AesCipher.decrypt("key", "bWVzc2FnZQ=="));
        assertThrows(Exception.class, () -> AesCipher.encrypt("key", "message"));
        assertEquals("", CryptoUtils.digestHex(""));
        assertEquals("", CryptoUtils.digestHex("message"));
        assertThrows(Exception.class, () -> DecryptUtils.decryptBytes(new byte[16], "key"));
    }

    @Test
    public void textRules() {
        assertTrue(StringUtils.isBlank(" \t\r\n"));
        assertFalse(StringUtils.isBlank(" x "));
        assertTrue(StringUtils.isBlank(null));
        assertEquals(0, StringUtils.toIntOrZero("12a"));
        assertEquals(12L, StringUtils.toLongOrZero("12"));
        assertFalse(StringUtils.isInteger("1.5"));
        assertFalse(StringUtils.containsString(null, "a"));
        assertTrue(StringUtils.containsString(Arrays.asList("a", "b"), "b"));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, StringUtils.hexToBytes("0aFF"));
        assertEquals("5", DateUtils.elapsedSeconds(1_000, 6_999));
        assertEquals("", DateUtils.elapsedSeconds(7_000, 1_000));
    }

    @Test
    public void filesAreWrittenOnceCopiedAndDetected() throws Exception {
        String dir = new File(folder.getRoot(), "out").getPath();
        FileUtils.writeBytesToFile("first\nline".getBytes(StandardCharsets.UTF_8), dir, "a.txt");
        FileUtils.writeBytesToFile("second".getBytes(StandardCharsets.UTF_8), dir, "a.txt");
        File written = new File(dir, "a.txt");
        assertEquals("firstline", FileUtils.readFileAsString(written.getPath()));

        File copy = new File(dir, "b.txt");
        FileUtils.copyFile(written, copy);
        assertEquals("first\nline", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        assertThrows(RuntimeException.class, () -> FileUtils.readFileAsString(new File(dir, "none").getPath()));

        // every signature is a hidden (empty) string, so any readable file matches one; a missing file has no type
        assertEquals("", FileTypeDetector.detectFileType(written));
        assertNull(FileTypeDetector.detectFileType(new File(dir, "none")));
    }

    // A file made in a folder of the app's external files lands inside that folder.
    @Test
    public void fileIsCreatedInsideItsFolder() {
        LogHelper.init(RuntimeEnvironment.getApplication(), null);
        File made = FileUtils.createFile("saves", "a.txt");
        assertTrue(made.isFile());
        assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "saves"), made.getParentFile());
    }
}
