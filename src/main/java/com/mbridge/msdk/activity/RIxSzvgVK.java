/*
 * Declares a final class with no members and no behavior.
 */
package com.mbridge.msdk.activity;

public final class RIxSzvgVK {
}
