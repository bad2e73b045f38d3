/*
 * Holds one static method that takes a z7 and a flag and does nothing with either.
 */
package com.applovin.impl;

public final class Bz6uaHxI3tdk9YY3 {
    public static void M2bKYjvjyC(z7 adSession, boolean triggerEvent)
    {
    }
}
