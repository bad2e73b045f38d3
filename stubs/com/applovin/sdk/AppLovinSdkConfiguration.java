package com.applovin.sdk;

/** Stand-in for the configuration the AppLovin SDK hands its initialization listener (nothing is read from it). */
public interface AppLovinSdkConfiguration {
}
