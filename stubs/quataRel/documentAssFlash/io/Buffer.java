package quataRel.documentAssFlash.io;

/** Stand-in for Okio's buffer: a circular list of {@link Segment}s holding {@code size} bytes. */
public final class Buffer {
    Segment head;
    long size;

    /** The tail segment, or a new one when the tail has less room than {@code minimumCapacity}. */
    Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = SegmentPool.take();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        return tail.limit + minimumCapacity > Segment.SIZE ? tail.push(SegmentPool.take()) : tail;
    }

    /** The bytes in full segments, which can be written on without splitting one. */
    long completeSegmentByteCount() {
        if (size == 0) return 0;
        Segment tail = head.prev;
        return tail.limit < Segment.SIZE ? size - (tail.limit - tail.pos) : size;
    }
}
