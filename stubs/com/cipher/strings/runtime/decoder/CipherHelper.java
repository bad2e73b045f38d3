package com.cipher.strings.runtime.decoder;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the string-hiding runtime that the app was built with. It decodes nothing:
 * each method returns the value bytes unchanged as a UTF-8 string and ignores key and seed,
 * so a hidden string is "" at run time.
 */
public class CipherHelper {

    public String decodeSeedFirst(byte randomNumber, byte[] value, byte[] key) {
        return decode(value, key);
    }

    public String decodeSeedLast(byte[] value, byte[] key, byte randomNumber) {
        return decode(value, key);
    }

    public String decodeSeedMiddle(byte[] value, byte randomNumber, byte[] key) {
        return decode(value, key);
    }

    public String decode(byte[] value, byte[] key) {
        return new String(value, StandardCharsets.UTF_8);
    }
}
