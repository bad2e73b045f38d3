package com.applovin.impl;

/**
 * Stand-in for a type of the AppLovin SDK's bundled media player (the SDK is not available here); only passed on.
 */
public interface wd {
}
