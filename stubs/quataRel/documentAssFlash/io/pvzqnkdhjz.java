package quataRel.documentAssFlash.io;

import java.io.IOException;

import okio.BufferedSink;

/** Stand-in for the renamed Okio's buffered sink (BufferedSink); hands on to a real okio BufferedSink. */
public class pvzqnkdhjz implements bvb4xewfud {
    private final BufferedSink sink;

    public pvzqnkdhjz(BufferedSink sink) {
        this.sink = sink;
    }

    /** The real okio sink, for the renamed OkHttp's stand-in to write okhttp3's bodies into. */
    public BufferedSink okioSink() {
        return sink;
    }

    @Override
    public void M2bKYjvjyC(yk2c96yz source, long byteCount) throws IOException {
        sink.write(source.buffer, byteCount);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
