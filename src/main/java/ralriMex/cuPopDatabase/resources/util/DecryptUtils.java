/*
 * Static helpers that decrypt through the javax.crypto Cipher API, using a key built from the raw
 * bytes of a key string. The algorithm and transformation names are decoded at call time by
 * ByteDecoder. The string variants decrypt the default-charset bytes of the input string, while
 * decryptBytes takes the ciphertext bytes directly.
 */
package ralriMex.cuPopDatabase.resources.util;

import decoding.ByteDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DecryptUtils {

    public static byte[] decryptLegacy(String encodeString, String keyStr) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(), ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 42, new byte[]{}));
        Cipher cipher = Cipher.getInstance(ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 42, new byte[]{}));
        // The key length must suit the decoded algorithm or init throws; any failure here or in
        // doFinal propagates to the caller as an Exception.
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encodeString.getBytes());
    }

    public static byte[] decryptString(String encodeString, String keyStr) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(), ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 42, new byte[]{}));
        Cipher cipher = Cipher.getInstance(ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 42, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encodeString.getBytes());
    }

    public static byte[] decryptBytes(byte[] encodeBytes,String keyStr) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(), ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 42, new byte[]{}));
        Cipher cipher = Cipher.getInstance(ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 42, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encodeBytes);
    }
}
