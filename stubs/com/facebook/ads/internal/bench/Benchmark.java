package com.facebook.ads.internal.bench;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Facebook Audience Network SDK's timing annotation (the SDK is not available here): marks a call
 * with the milliseconds at which it warns and fails; nothing here measures it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Benchmark {
    int failAtMillis();

    int warnAtMillis();
}
