/*
 * Declares an empty final class that has no members at all.
 */
package com.mbridge.msdk.thrid.okio;

public final class M2bKYjvjyC_2 {
}
