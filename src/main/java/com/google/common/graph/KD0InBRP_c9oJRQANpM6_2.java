/*
 * Static helpers that forward a network and a node to the network's predecessor or successor
 * lookup.
 */
package com.google.common.graph;

public final class KD0InBRP_c9oJRQANpM6_2 {
    public static Iterable M2bKYjvjyC(Network network, Object obj) {
        return network.predecessors(obj);
    }

    public static Iterable RIxSzvgVK(Network network, Object obj) {
        return network.successors(obj);
    }
}
