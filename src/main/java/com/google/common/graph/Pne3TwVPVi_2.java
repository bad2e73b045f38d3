/*
 * Static helpers that return the predecessors or successors a base graph reports for the given
 * node.
 */
package com.google.common.graph;

public final class Pne3TwVPVi_2 {
    public static Iterable M2bKYjvjyC(BaseGraph baseGraph, Object obj) {
        return baseGraph.predecessors(obj);
    }

    public static Iterable RIxSzvgVK(BaseGraph baseGraph, Object obj) {
        return baseGraph.successors(obj);
    }
}
