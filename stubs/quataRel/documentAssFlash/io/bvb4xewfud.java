package quataRel.documentAssFlash.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** Stand-in for the renamed Okio's sink (Sink): takes bytes out of a buffer. */
public interface bvb4xewfud extends Closeable, Flushable {
    /** write: moves byteCount bytes from source */
    void M2bKYjvjyC(yk2c96yz source, long byteCount) throws IOException;
}
