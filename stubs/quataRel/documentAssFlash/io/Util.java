package quataRel.documentAssFlash.io;

/** Stand-in for Okio's helpers that DeflaterSink uses. */
final class Util {
    private Util() {
    }

    static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Throws {@code t} as it is, checked or not. */
    static void rethrow(Throwable t) {
        Util.<RuntimeException>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
