/*
 * Turns a g5 into a header map, always the shared immutable empty map whatever is passed.
 */
package com.applovin.impl;

import java.util.Collections;
import java.util.Map;

public final class Rayh1_ttS5R {
    public static Map M2bKYjvjyC(g5 requestHeaders)
    {
        return Collections.emptyMap();
    }
}
