// Stand-in for the renamed file-logging library's clean strategy interface.
package com.M2bKYjvjyC.M2bKYjvjyC.sr9.M2bKYjvjyC.RIxSzvgVK;

import java.io.File;

public interface M2bKYjvjyC_2 {

    /** Whether this file in the log directory should be deleted. */
    boolean M2bKYjvjyC(File file);
}
