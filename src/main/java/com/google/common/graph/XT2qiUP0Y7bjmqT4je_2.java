/*
 * Static helpers that return, as raw Iterables, the predecessors or successors a value graph
 * reports for one node.
 */
package com.google.common.graph;

public final class XT2qiUP0Y7bjmqT4je_2 {
    public static Iterable M2bKYjvjyC(ValueGraph valueGraph, Object obj) {
        return valueGraph.predecessors(obj);
    }

    public static Iterable RIxSzvgVK(ValueGraph valueGraph, Object obj) {
        return valueGraph.successors(obj);
    }
}
