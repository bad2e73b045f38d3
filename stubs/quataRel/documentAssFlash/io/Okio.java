package quataRel.documentAssFlash.io;

import java.io.IOException;
import java.util.logging.Logger;

/** Stand-in for Okio's entry point, for the members DeflaterSink and SocketAsyncTimeout use. */
public final class Okio {
    static final Logger logger = Logger.getLogger(Okio.class.getName());

    private Okio() {
    }

    public static BufferedSink buffer(Sink sink) {
        return new RealBufferedSink(sink);
    }

    /** An AssertionError that Android's Socket.close throws for a socket already gone, not a real failure. */
    static boolean isAndroidGetsocknameError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }

    private static final class RealBufferedSink implements BufferedSink {
        private final Buffer buffer = new Buffer();
        private final Sink sink;

        RealBufferedSink(Sink sink) {
            this.sink = sink;
        }

        @Override
        public Buffer buffer() {
            return buffer;
        }

        @Override
        public BufferedSink emitCompleteSegments() throws IOException {
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0) sink.write(buffer, byteCount);
            return this;
        }

        /**
         * Unlike Okio, which copies source into its own buffer and then emits only complete
         * segments, this stub first sends any bytes already buffered and then passes source
         * straight to the sink, and it does not refuse writes after close.
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (buffer.size > 0) sink.write(buffer, buffer.size);
            sink.write(source, byteCount);
        }

        @Override
        public void flush() throws IOException {
            if (buffer.size > 0) sink.write(buffer, buffer.size);
            sink.flush();
        }

        @Override
        public Timeout timeout() {
            return sink.timeout();
        }

        @Override
        public void close() throws IOException {
            flush();
            sink.close();
        }
    }
}
