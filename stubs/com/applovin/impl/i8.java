package com.applovin.impl;

/**
 * Stand-in for the AppLovin SDK's bundled media player (the SDK is not available here): a media extractor.
 */
public interface i8 {
}
