package quataRel.documentAssFlash.io;

/** Stand-in for Okio's timeout; {@link #NONE} never expires. */
public class Timeout {
    public static final Timeout NONE = new Timeout();
}
