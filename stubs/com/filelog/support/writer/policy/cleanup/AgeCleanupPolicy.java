// Stand-in for the renamed file-logging library's last-modified clean strategy: a file not
// written for longer than maxAgeMillis is deleted.
package com.filelog.support.writer.policy.cleanup;

import com.M2bKYjvjyC.M2bKYjvjyC.sr9.M2bKYjvjyC.RIxSzvgVK.M2bKYjvjyC_2;

import java.io.File;

public class AgeCleanupPolicy implements M2bKYjvjyC_2 {

    private final long maxAgeMillis;

    public AgeCleanupPolicy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean M2bKYjvjyC(File file) {
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}
