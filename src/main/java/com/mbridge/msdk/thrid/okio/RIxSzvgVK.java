/*
 * Declares a final class with no fields or methods.
 */
package com.mbridge.msdk.thrid.okio;

public final class RIxSzvgVK {
}
