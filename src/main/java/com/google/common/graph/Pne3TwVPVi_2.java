package com.google.common.graph;

public final class Pne3TwVPVi_2 {
    public static Iterable M2bKYjvjyC(BaseGraph baseGraph, Object obj) {
        return baseGraph.predecessors_2(obj);
    }

    public static Iterable RIxSzvgVK(BaseGraph baseGraph, Object obj) {
        return baseGraph.successors_2(obj);
    }
}
