/*
 * Declares an empty final class that holds no state or logic.
 */
package com.mbridge.msdk.foundation.webview;

public final class M2bKYjvjyC_2 {
}
