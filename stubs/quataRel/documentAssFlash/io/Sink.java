package quataRel.documentAssFlash.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Stand-in for the Okio sink that DeflaterSink and SocketAsyncTimeout (renamed copies of Okio's own, kept in this
 * package) are written against: takes bytes out of a {@link Buffer}.
 */
public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    Timeout timeout();
}
