package quataRel.documentAssFlash.io;

import java.io.IOException;

/** Stand-in for Okio's buffered sink: a {@link Sink} with a buffer of its own, see {@link Okio#buffer}. */
public interface BufferedSink extends Sink {
    Buffer buffer();

    /** Writes the buffer's complete segments on to the sink underneath. */
    BufferedSink emitCompleteSegments() throws IOException;
}
