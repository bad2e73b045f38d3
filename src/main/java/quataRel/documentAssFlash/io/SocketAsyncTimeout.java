/*
 * Timeout watchdog for one socket: when the timeout fires it closes the socket, which makes
 * blocked reads and writes on it fail. Callers then get a SocketTimeoutException built by
 * newTimeoutException. A failure during close is logged through Okio.logger rather than thrown,
 * except for an AssertionError that Okio.isAndroidGetsocknameError does not match.
 */
package quataRel.documentAssFlash.io;

import build.cipher;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import javax.annotation.Nullable;

final class SocketAsyncTimeout extends AsyncTimeout {
    final Socket socket;

    SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(@Nullable IOException cause) {
        // When a cause is given, it is chained to the new exception so the underlying error stays
        // visible.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException(cipher.decodeWithSeedAndKey(new byte[]{},(byte) 124,new byte[]{}));
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Okio.logger.log(Level.WARNING, cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 124) + this.socket, e);
        } catch (AssertionError e) {
            if (Okio.isAndroidGetsocknameError(e)) {
                Okio.logger.log(Level.WARNING, cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 124) + this.socket, e);
                return;
            }
            throw e;
        }
    }
}
