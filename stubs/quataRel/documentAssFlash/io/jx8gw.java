package quataRel.documentAssFlash.io;

import java.io.IOException;

/** Stand-in for the renamed Okio's forwarding sink (ForwardingSink): hands each call on to another sink. */
public abstract class jx8gw implements bvb4xewfud {
    private final bvb4xewfud delegate;

    public jx8gw(bvb4xewfud delegate) {
        this.delegate = delegate;
    }

    @Override
    public void M2bKYjvjyC(yk2c96yz source, long byteCount) throws IOException {
        delegate.M2bKYjvjyC(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
