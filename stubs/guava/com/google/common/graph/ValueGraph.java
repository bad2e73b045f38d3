package com.google.common.graph;

/**
 * Stand-in for Guava's ValueGraph, under the names the first commit's Guava bridges were built against. Compiled apart,
 * only for those bridges: Robolectric needs the real Guava on the test run's class path (see pom.xml,
 * "guava-bridges").
 */
public interface ValueGraph extends BaseGraph {
}
