package com.google.common.graph;

/**
 * Stand-in for Guava's Network, under the names the first commit's Guava bridges were built against (Guava's own
 * members lack the "_N" suffixes). Compiled apart, only for those bridges: Robolectric needs the real Guava on the
 * test run's class path (see pom.xml, "guava-bridges").
 */
public interface Network {
    Iterable predecessors_2(Object node);

    Iterable successors_2(Object node);
}
