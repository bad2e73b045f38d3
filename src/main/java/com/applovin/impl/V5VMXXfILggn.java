/*
 * Forwards two sample reads to a ro, appending a trailing 0 argument to each call.
 */
package com.applovin.impl;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class V5VMXXfILggn {
    /**
     * Returns the reader's int result unchanged and lets every listed checked exception propagate
     * to the caller.
     */
    public static int M2bKYjvjyC(ro sampleReader, e5 buffer, int loadCondition, boolean formatsMatch) throws b1.a, hi.a, ma.c, n8.b, op.a, q4.b, EOFException, InterruptedIOException
    {
        return sampleReader.a(buffer, loadCondition, formatsMatch, 0);
    }

    /**
     * Passes the holder and size straight through; nothing is returned or checked here.
     */
    public static void RIxSzvgVK(ro sampleReader, yg sampleHolder, int sampleSize)
    {
        sampleReader.a(sampleHolder, sampleSize, 0);
    }
}
