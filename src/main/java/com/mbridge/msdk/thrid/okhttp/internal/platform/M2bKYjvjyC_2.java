/*
 * Declares a final class that has no members or behavior.
 */
package com.mbridge.msdk.thrid.okhttp.internal.platform;

public final class M2bKYjvjyC_2 {
}
