/*
 * Holds one static method taking a p1 and a d9 whose body is empty.
 */
package com.applovin.impl;

public final class JdhHsWOxh5583zLWqzp8 {
    public static void M2bKYjvjyC(p1 adEventData, d9 adEventListener) {
    }
}
