/*
 * Pools up to eight freed segments for reuse; unlike Okio, recycle never skips shared segments,
 * since these segments have no shared flag.
 */
package quataRel.documentAssFlash.io;

/** Stand-in for Okio's segment pool: keeps a few unused segments for reuse. */
final class SegmentPool {
    private static final int MAX_SEGMENTS = 8;
    private static Segment next;
    private static int count;

    static synchronized Segment take() {
        if (next == null) return new Segment();
        Segment result = next;
        next = result.next;
        result.next = null;
        count--;
        return result;
    }

    static synchronized void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (count >= MAX_SEGMENTS) return;
        segment.pos = 0;
        segment.limit = 0;
        segment.next = next;
        next = segment;
        count++;
    }
}
