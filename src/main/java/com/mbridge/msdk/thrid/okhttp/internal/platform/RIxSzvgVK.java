/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.mbridge.msdk.thrid.okhttp.internal.platform;

public final class RIxSzvgVK {
}
