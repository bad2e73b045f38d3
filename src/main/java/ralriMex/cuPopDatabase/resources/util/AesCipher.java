/*
 * Encrypts and decrypts text with a symmetric cipher whose transformation, key algorithm and
 * charset names come from StringDecoder calls, with the static iv shared by every call. encrypt
 * uses the key string's bytes as the key, Base64-encodes the ciphertext and lets any failure
 * propagate to the caller. decrypt reverses those steps and turns any failure into null. A round
 * trip only succeeds when both sides use the same key string and the same iv.
 */
package ralriMex.cuPopDatabase.resources.util;

import strings.StringDecoder;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密/解密
 */
public class AesCipher
{
    // PRIVATE MEMBER VARIABLES **************************************/
    /**
     * 固定的 IV
     */
    private static String iv = StringDecoder.decodeKeyFirst((byte) -1, new byte[]{}, new byte[]{});

    /**
     * 加密
     *
     * @param key  密钥
     * @param text 内容
     */
    public static String encrypt(String key, String text) throws Exception
    {

        Cipher cipher = Cipher.getInstance(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -1));

        // The key bytes use the platform default charset, and their count must be a key size the
        // cipher accepts or init throws.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -1, new byte[]{}));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

        byte[] encrypted = cipher.doFinal(text.getBytes(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -1, new byte[]{})));

        // Base64.DEFAULT inserts line breaks in long output; decrypt decodes with the same flag,
        // so the two methods round-trip.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * 解密
     *
     * @param key     密钥
     * @param message 需要解密的内容
     */
    public static String decrypt(String key, String message)
    {

        try
        {
            byte[] raw = key.getBytes(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -1, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -1, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -1));

            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

            byte[] encrypted1 = Base64.decode(message, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -1, new byte[]{}));

        }
        catch (Exception e)
        {
            // A wrong key, malformed Base64 or a padding mismatch all end here, so callers must
            // check for null.
            return null;
        }
    }
}
