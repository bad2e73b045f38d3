package com.applovin.impl;

/**
 * Stand-in for a class of the AppLovin SDK's bundled media player (the SDK is not available here): only its
 * exception, which a bridge declares, is used.
 */
public class n8 {
    public static class b extends Exception {
    }
}
