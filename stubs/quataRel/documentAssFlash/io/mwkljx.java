package quataRel.documentAssFlash.io;

import java.io.IOException;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/** Stand-in for the renamed Okio's entry point (Okio); hands on to the real okio. */
public class mwkljx {

    /** buffer: a buffered sink whose bytes go on to the given sink */
    public static pvzqnkdhjz M2bKYjvjyC(final bvb4xewfud sink) {
        return new pvzqnkdhjz(Okio.buffer(new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                sink.M2bKYjvjyC(new yk2c96yz(source), byteCount);
            }

            @Override
            public void flush() throws IOException {
                sink.flush();
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() throws IOException {
                sink.close();
            }
        }));
    }
}
