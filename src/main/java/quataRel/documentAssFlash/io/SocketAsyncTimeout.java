package quataRel.documentAssFlash.io;

import build.cipher;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import javax.annotation.Nullable;

final class SocketAsyncTimeout extends AsyncTimeout {
    final Socket socket;

    SocketAsyncTimeout(Socket socket2) {
        this.socket = socket2;
    }

    @Override
    protected IOException newTimeoutException(@Nullable IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException(cipher.decodeWithSeedAndKey(new byte[]{},(byte) 124,new byte[]{}));
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    protected void exit() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Okio.logger.log(Level.WARNING, cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 124) + this.socket, e);
        } catch (AssertionError e2) {
            if (Okio.isAssertionError(e2)) {
                Okio.logger.log(Level.WARNING, cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 124) + this.socket, e2);
                return;
            }
            throw e2;
        }
    }
}
