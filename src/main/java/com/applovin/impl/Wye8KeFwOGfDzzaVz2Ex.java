/*
 * Implements m8 so both lookups end at jf: the URI form calls B2aYHTzplKbqBzRqKlL, which ignores
 * the URI and headers and calls back into the no-argument a.
 */
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public final class Wye8KeFwOGfDzzaVz2Ex implements m8 {

    @Override
    public final i8[] a()
    {
        return jf.M2bKYjvjyC();
    }

    @Override
    public i8[] a(Uri uri, Map map)
    {
        return B2aYHTzplKbqBzRqKlL.M2bKYjvjyC(this, uri, map);
    }
}
