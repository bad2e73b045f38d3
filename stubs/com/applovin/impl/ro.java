package com.applovin.impl;

/**
 * Stand-in for the AppLovin SDK's bundled media player (the SDK is not available here): a track's sample output.
 */
public interface ro {
    int a(e5 input, int length, boolean allowEndOfInput, int sampleDataPart);

    void a(yg data, int length, int sampleDataPart);
}
