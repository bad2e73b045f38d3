/*
 * Static helpers that feed one primitive, byte array, buffer or character sequence into a Hasher
 * and return, typed as a PrimitiveSink, what the Hasher's put method returns. Each method makes
 * exactly one put call, so the order in which a caller invokes them is the order in which the
 * values enter the hash.
 */
package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class M2bKYjvjyC_2 {

    public static PrimitiveSink IGZIa(Hasher hasher, long value) {
        return hasher.putLong(value);
    }

    /**
     * The characters are encoded with the given charset before they reach the hash, so the same
     * text can hash differently under two charsets.
     */
    public static PrimitiveSink Ii(Hasher hasher, CharSequence value, Charset charset) {
        return hasher.putString(value, charset);
    }

    /**
     * Feeds the chars with no charset encoding, so the result can differ from the charset variant
     * above for the same text.
     */
    public static PrimitiveSink KD0InBRP_c9oJRQANpM6(Hasher hasher, CharSequence value) {
        return hasher.putUnencodedChars(value);
    }

    public static PrimitiveSink M2bKYjvjyC(Hasher hasher, boolean value) {
        return hasher.putBoolean(value);
    }

    public static PrimitiveSink NKWLc3j(Hasher hasher, float value) {
        return hasher.putFloat(value);
    }

    public static PrimitiveSink Pne3TwVPVi(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    public static PrimitiveSink RIxSzvgVK(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }

    public static PrimitiveSink TRjSccr61PjuJ(Hasher hasher, char value) {
        return hasher.putChar(value);
    }

    public static PrimitiveSink PrisaTra(Hasher hasher, ByteBuffer b) {
        return hasher.putBytes(b);
    }

    public static PrimitiveSink eGa7LAxK(Hasher hasher, double value) {
        return hasher.putDouble(value);
    }

    public static PrimitiveSink fqvzHL(Hasher hasher, short value) {
        return hasher.putShort(value);
    }

    public static PrimitiveSink qME87DHiBXek(Hasher hasher, int value) {
        return hasher.putInt(value);
    }

    /**
     * Feeds len bytes starting at index off; for example, off 2 and len 3 feeds bytes 2, 3 and 4.
     */
    public static PrimitiveSink sr9(Hasher hasher, byte[] bytes, int off, int len) {
        return hasher.putBytes(bytes, off, len);
    }
}
