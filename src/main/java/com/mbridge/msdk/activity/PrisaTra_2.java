/*
 * Declares an empty final class with no fields or methods.
 */
package com.mbridge.msdk.activity;

public final class PrisaTra_2 {
}
