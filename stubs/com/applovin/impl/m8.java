package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the AppLovin SDK's bundled media player (the SDK is not available here): the extractors factory.
 * {@code a} makes no extractors; a factory asked with a uri and headers makes what it makes without them.
 */
public interface m8 {
    m8 a = B2aYHTzplKbqBzRqKlL::RIxSzvgVK;

    i8[] a();

    default i8[] a(Uri uri, Map responseHeaders) {
        return B2aYHTzplKbqBzRqKlL.M2bKYjvjyC(this, uri, responseHeaders);
    }
}
