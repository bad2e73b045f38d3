/*
 * Supplies i8 arrays: one method always returns a new empty array, the other ignores the URI and
 * headers and returns whatever the given m8's no-argument a yields.
 */
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public final class B2aYHTzplKbqBzRqKlL {
    static
    {
        m8 provider = m8.a;
    }

    public static i8[] RIxSzvgVK()
    {
        return new i8[0];
    }

    public static i8[] M2bKYjvjyC(m8 provider, Uri uri, Map responseHeaders)
    {
        return provider.a();
    }
}
