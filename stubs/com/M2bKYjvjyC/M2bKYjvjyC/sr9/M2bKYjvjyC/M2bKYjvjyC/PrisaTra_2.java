// Stand-in for the renamed file-logging library's backup (rotation) strategy interface.
package com.M2bKYjvjyC.M2bKYjvjyC.sr9.M2bKYjvjyC.M2bKYjvjyC;

import java.io.File;

public interface PrisaTra_2 {

    /** Whether this log file should be rotated before the next line is written. */
    boolean M2bKYjvjyC(File file);
}
