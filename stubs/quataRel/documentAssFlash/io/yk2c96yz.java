package quataRel.documentAssFlash.io;

import okio.Buffer;

/** Stand-in for the renamed Okio's buffer (Buffer); holds the real okio buffer it stands for. */
public class yk2c96yz {
    final Buffer buffer;

    yk2c96yz(Buffer buffer) {
        this.buffer = buffer;
    }
}
