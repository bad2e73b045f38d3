/*
 * Identifies a file's type from its leading bytes: up to five bytes are turned into a lowercase
 * hex string and compared with hex header strings. A static map pairs each header string with the
 * result that detectFileType returns. The map is filled once, at class load, by a static block
 * that depends on the map field being created first. detectFileType reads the bytes from a file
 * and matches by prefix in either direction, while the two matchesHeader variants take bytes
 * already in memory and need an exact, case-insensitive match. Each of the three reports the hex
 * header it computed, and file errors are logged as warnings rather than thrown.
 */
package ralriMex.cuPopDatabase.resources.filetype;

import strings.Decoder;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FileTypeDetector
{
    /**
     * Tag passed to every LogHelper call in this class, so all of its log lines are grouped under
     * one name.
     */
    private static final String LOG_TAG = Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {});
    // Helper function to check if a byte array matches a specific header of a file type
    public static boolean matchesHeader(byte[] fileBytes) {
        byte[] header =fileBytes.length>5? Arrays.copyOf(fileBytes, 5):fileBytes;
        String hexString =toHexString(header);
        // The computed header is logged at error level on every call, whether or not it matches.
        LogHelper.logError(LOG_TAG,  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62)+hexString);

        // The two alternatives are joined with a short-circuit OR, so the second comparison runs
        // only when the first fails.
        return  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}).equalsIgnoreCase(hexString) ||
                Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}).equalsIgnoreCase(hexString);
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, so n bytes give 2n characters. Null or
     * empty input returns null instead of an empty string, and callers comparing the result must
     * allow for that.
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        if (bytes == null || bytes.length <= 0)
            return null;
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xff turns a signed byte into 0..255 before conversion, so (byte) -1 gives
            // "ff" instead of "ffffffff".
            String hex = Integer.toHexString(bytes[i] & 0xff);
            // Integer.toHexString drops leading zeros. For a single digit a '0' is prepended, so
            // 0x0A gives "0a", and {0x0A, 0xFF} gives "0aff".
            if (hex.length() < 2)
                hexString.append(0);
            hexString.append(hex);
        }
        return hexString.toString();
    }
    // Helper function to check if a byte array matches a specific header of a file type
    public static boolean matchesHeaderAlt(byte[] fileBytes) {
        byte[] header =fileBytes.length>5? Arrays.copyOf(fileBytes, 5):fileBytes;
        String hexString = toHexString(header);
        LogHelper.logError(LOG_TAG,  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62)+hexString);

        return  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62).equalsIgnoreCase(hexString) ||
                Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62).equalsIgnoreCase(hexString);
    }

    /**
     * Keys are hex header strings and values are the results detectFileType returns. This field
     * must stay above the static block: static initializers run in textual order, and if the block
     * ran first, initSignatures would hit a null map and class loading would fail.
     */
    private static final Map<String, String> signatures = new HashMap<String, String>();

    static {
        initSignatures();
    }

    /**
     * Entries are put one after another, so when two calls produce equal keys, the later put
     * replaces the earlier value and only the last mapping for that key survives. Lookups
     * elsewhere lowercase both sides, so the case of the stored keys does not affect matching.
     */
    private static void initSignatures() {
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeedAndKey(new byte[] {}, (byte) -62, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}));
        signatures.put( Decoder.decodeWithSeed((byte) -62, new byte[] {}, new byte[] {}),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
        signatures.put( Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62),  Decoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -62));
    }

    // Method to read the first few bytes of a file and detect the file signature
    public static String detectFileType(File file) {
        // Declared outside the try so the finally block can close the stream. extension stays null
        // unless a signature matches, which makes null the result for both "no match" and "could
        // not read".
        FileInputStream fis = null;
        String extension=null;
        try {
            fis = new FileInputStream(file);
            // The buffer is always five bytes long. If the file is shorter, read fills fewer bytes
            // and the rest stay zero. A 2-byte file therefore yields a 10-character hex string
            // ending in "000000".
            byte[] header = new byte[5]; // Read the first 5 bytes of the file for signature check
            // The number of bytes actually read is not checked, so an empty file is treated as
            // five zero bytes rather than as an error.
            fis.read(header, 0, 5);

            // The header array is never empty here, so toHexString cannot return null and the
            // toLowerCase calls below are safe.
            String hexHeader= toHexString(header); // Convert the bytes to a hexadecimal string
            // Matching runs in HashMap iteration order, which is unspecified. If several keys
            // match the header, the one reached first wins and the loop stops at it.
            for (String signature : signatures.keySet())
                if (signature.toLowerCase().startsWith(hexHeader.toLowerCase())||hexHeader.toLowerCase().startsWith(signature.toLowerCase())){
                    extension= signatures.get(signature);
                    break;

                }
            // Writes the header and the chosen result to standard output, not through LogHelper.
            // If nothing matched, the printed result is the text "null".
            System.out.println(Decoder.decodeWithSeedAndKey(new byte[]{119,50,21,71,17,-37,-54,101,37,-98}, (byte) -62, new byte[]{}) + hexHeader + Decoder.decodeWithSeed((byte) -62, new byte[]{127,-1,-36,-59,38,-13,-29,-40,-74,105,71,15,-70,-82,-112,-63,-39,-24}, new byte[] {}) +extension);
            // Closes the stream on the success path. The finally block closes it again, and a
            // second close on a FileInputStream does nothing.
            fis.close();
        } catch (FileNotFoundException ex) {
            LogHelper.logWarn(LOG_TAG, ex.getMessage());
        } catch (IOException ex) {
            LogHelper.logWarn(LOG_TAG, ex.getMessage());
        }
        finally {
            // Runs on both success and failure paths, so the stream is released even when read
            // throws. The null check covers the case where the constructor itself failed.
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException ex) {
                LogHelper.logWarn(LOG_TAG, ex.getMessage());
            }
        }
        // Returns the mapped value for the first matching signature, or null when no key matched
        // or the file could not be opened or read.
        return extension;
    }


}
