package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's load/show error (the SDK is not available here). The bridges only pass it on.
 */
public interface MaxError {
}
