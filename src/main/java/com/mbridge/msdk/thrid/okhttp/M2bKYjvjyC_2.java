/*
 * Declares an empty final class with no fields or methods.
 */
package com.mbridge.msdk.thrid.okhttp;

public final class M2bKYjvjyC_2 {
}
