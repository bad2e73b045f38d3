package com.applovin.impl;

/**
 * Stand-in for the AppLovin SDK's bundled media player (the SDK is not available here): one media extractor, whose
 * factory makes one new extractor of its kind each time.
 */
public final class jf implements i8 {
    public static i8[] M2bKYjvjyC() {
        return new i8[] {new jf()};
    }
}
