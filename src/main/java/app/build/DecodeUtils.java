/*
 * Wraps one shared CipherHelper behind four static methods that each forward their arguments
 * unchanged and return the helper's string result. The methods differ only in where the seed byte
 * sits in the parameter list, and each maps to the helper method with the matching order.
 */
package app.build;

import com.cipher.strings.runtime.decoder.CipherHelper;

public final class DecodeUtils {

    /**
     * A single instance is created when the class loads, and every decode call in this class goes
     * through it.
     */
    private static final CipherHelper cipher = new CipherHelper();

    public static String decodeWithSeed(byte randomNumber, byte[] value, byte[] key) {
        return cipher.decodeSeedFirst(randomNumber, value, key);
    }

    public static String decodeWithKeySeed(byte[] value, byte[] key, byte randomNumber) {
        return cipher.decodeSeedLast(value, key, randomNumber);
    }

    public static String decodeWithSeedAndKey(byte[] value, byte randomNumber, byte[] key) {
        return cipher.decodeSeedMiddle(value, randomNumber, key);
    }

    public static String decode(byte[] value, byte[] key) {
        return cipher.decode(value, key);
    }
}
