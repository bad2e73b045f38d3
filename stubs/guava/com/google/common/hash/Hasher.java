package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Stand-in for Guava's Hasher, under the names the first commit's Guava bridges were built against (Guava's own
 * members lack the "_N" suffixes). Compiled apart, only for those bridges: Robolectric needs the real Guava on the
 * test run's class path (see pom.xml, "guava-bridges").
 */
public interface Hasher extends PrimitiveSink {
    PrimitiveSink putLong_2(long value);

    PrimitiveSink putString_2(CharSequence value, Charset charset);

    PrimitiveSink putUnencodedChars_2(CharSequence value);

    PrimitiveSink putBoolean_2(boolean value);

    PrimitiveSink putFloat_2(float value);

    PrimitiveSink putBytes_2(byte[] bytes);

    PrimitiveSink putByte_2(byte value);

    PrimitiveSink putChar_2(char value);

    PrimitiveSink putBytes_4(ByteBuffer bytes);

    PrimitiveSink putDouble_2(double value);

    PrimitiveSink putShort_2(short value);

    PrimitiveSink putInt_2(int value);

    PrimitiveSink putBytes_3(byte[] bytes, int off, int len);
}
