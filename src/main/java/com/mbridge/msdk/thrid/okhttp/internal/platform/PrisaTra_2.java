/*
 * Declares an empty final class that holds no state or logic.
 */
package com.mbridge.msdk.thrid.okhttp.internal.platform;

public final class PrisaTra_2 {
}
