/*
 * Keeps one text file in the owning LogWriter's log directory open for appending. open creates the
 * file and any missing parent directories, then wraps it in a buffered appending writer; writeLine
 * adds one flushed line; close releases it and clears every field. Failures are reported through
 * LogHelper's tag-and-message warning and leave the object closed.
 */
package ralriMex.cuPopDatabase.resources.util;

import app.build.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class LogFileWriter {

    final LogWriter owner;

    private BufferedWriter writer;

    private String fileName;

    private File file;

    LogFileWriter(LogWriter owner) {
        this.owner = owner;
    }

    /**
     * Also checks the disk: if the file was deleted after opening, this reports closed even while
     * the writer is still held.
     */
    boolean isOpen() {
        return writer != null && file.exists();
    }

    boolean close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                LogHelper.logWarn(StringDecoder.decode((byte) -11, new byte[]{}, new byte[]{}), e.getMessage());
            }
        }

        // Fields are cleared even when writer.close threw, so a failed close still leaves the
        // object reopenable.
        writer = null;
        fileName = null;
        file = null;

        return true;
    }

    String getFileName() {
        return this.fileName;
    }

    File getFile() {
        return this.file;
    }

    boolean open(String fileName) {
        this.fileName = fileName;
        file = new File(owner.logDir, fileName);

        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                LogHelper.logWarn(StringDecoder.decode((byte) -11, new byte[]{}, new byte[]{}), e.getMessage());
                close();
                return false;
            }
        }

        try {
            // The true flag appends, so reopening an existing file keeps its earlier lines.
            writer = new BufferedWriter(new FileWriter(file, true));
        } catch (Exception e) {
            LogHelper.logWarn(StringDecoder.decode((byte) -11, new byte[]{}, new byte[]{}), e.getMessage());
            close();
            return false;
        }

        return true;
    }

    void writeLine(String line) {
        try {
            // Needs a successful open first: with writer null this throws NullPointerException,
            // which the IOException catch does not cover. The per-line flush puts each entry on
            // disk at once.
            writer.write(line);
            writer.newLine();
            writer.flush();
        } catch (IOException ignore) {

        }
    }

}
