/*
 * Answers two questions about a wd without reading it: the first always returns true, the second
 * always null.
 */
package com.applovin.impl;

public final class L6lhiczMRFgGkAUUAG {
    public static boolean M2bKYjvjyC(wd loadControl)
    {
        return true;
    }

    public static go RIxSzvgVK(wd loadControl)
    {
        return null;
    }
}
