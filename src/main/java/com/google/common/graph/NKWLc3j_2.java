/*
 * Static helpers that return the predecessor or successor nodes a graph reports for one node.
 */
package com.google.common.graph;

public final class NKWLc3j_2 {
    public static Iterable M2bKYjvjyC(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }

    public static Iterable RIxSzvgVK(Graph graph, Object obj) {
        return graph.successors(obj);
    }
}
