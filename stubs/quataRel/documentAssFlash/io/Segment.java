package quataRel.documentAssFlash.io;

/** Stand-in for Okio's segment: {@code data[pos..limit)} holds the bytes, linked in a circular list. */
final class Segment {
    static final int SIZE = 8192;
    final byte[] data = new byte[SIZE];
    int pos;
    int limit;
    Segment next;
    Segment prev;

    /** Takes this segment out of its list; returns the one after it, or null when it was alone. */
    Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /** Puts {@code segment} after this one and returns it. */
    Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
