package com.google.common.util.concurrent;

/**
 * Stand-in for Guava's nullness marker, for the first commit's Guava bridges only (compiled apart: Robolectric needs
 * the real Guava on the test run's class path; see pom.xml, "guava-bridges").
 */
@interface ParametricNullness {
}
