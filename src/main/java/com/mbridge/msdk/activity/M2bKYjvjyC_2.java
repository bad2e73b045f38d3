/*
 * Declares a final class that has no members at all.
 */
package com.mbridge.msdk.activity;

public final class M2bKYjvjyC_2 {
}
