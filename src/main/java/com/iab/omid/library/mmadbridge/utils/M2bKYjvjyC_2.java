/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.iab.omid.library.mmadbridge.utils;

public final class M2bKYjvjyC_2 {
}
