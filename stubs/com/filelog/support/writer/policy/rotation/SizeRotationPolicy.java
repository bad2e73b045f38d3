// Stand-in for the renamed file-logging library's size backup strategy: a log file is rotated
// once it is larger than maxBytes; at most maxFiles backups are kept.
package com.filelog.support.writer.policy.rotation;

import com.M2bKYjvjyC.M2bKYjvjyC.sr9.M2bKYjvjyC.M2bKYjvjyC.PrisaTra_2;

import java.io.File;

public class SizeRotationPolicy implements PrisaTra_2 {

    private final long maxBytes;

    private final int maxFiles;

    public SizeRotationPolicy(long maxBytes, int maxFiles) {
        this.maxBytes = maxBytes;
        this.maxFiles = maxFiles;
    }

    @Override
    public boolean M2bKYjvjyC(File file) {
        return file.length() > maxBytes;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    /** The name of backup number index (1 = newest) of the log file fileName. */
    public String buildRotatedName(String fileName, int index) {
        return fileName + ".bak" + index;
    }
}
