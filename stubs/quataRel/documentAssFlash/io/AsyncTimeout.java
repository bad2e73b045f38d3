package quataRel.documentAssFlash.io;

import java.io.IOException;

/** Stand-in for Okio's timeout that acts when it expires: a subclass says what it does then and what it throws. */
public abstract class AsyncTimeout extends Timeout {
    protected abstract IOException newTimeoutException(IOException cause);

    protected abstract void timedOut();
}
