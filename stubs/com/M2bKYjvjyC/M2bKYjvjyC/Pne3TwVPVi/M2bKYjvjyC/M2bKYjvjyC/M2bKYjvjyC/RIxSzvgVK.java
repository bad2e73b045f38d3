// Stand-in for the renamed file-logging library's backup helper: rotates a full log file.
// With a size rotation policy the backups shift up by one (name 1 -> name 2 ...), the oldest
// past the policy's count is dropped and the file becomes backup 1; any other policy just
// drops the file.
package com.M2bKYjvjyC.M2bKYjvjyC.Pne3TwVPVi.M2bKYjvjyC.M2bKYjvjyC.M2bKYjvjyC;

import com.M2bKYjvjyC.M2bKYjvjyC.sr9.M2bKYjvjyC.M2bKYjvjyC.PrisaTra_2;
import com.filelog.support.writer.policy.rotation.SizeRotationPolicy;

import java.io.File;

public final class RIxSzvgVK {

    private RIxSzvgVK() {
    }

    public static void M2bKYjvjyC(File file, PrisaTra_2 policy) {
        if (!(policy instanceof SizeRotationPolicy) || ((SizeRotationPolicy) policy).getMaxFiles() <= 0) {
            file.delete();
            return;
        }
        SizeRotationPolicy rotation = (SizeRotationPolicy) policy;
        File dir = file.getParentFile();
        String name = file.getName();
        int max = rotation.getMaxFiles();
        new File(dir, rotation.buildRotatedName(name, max)).delete();
        for (int i = max - 1; i > 0; i--) {
            File backup = new File(dir, rotation.buildRotatedName(name, i));
            if (backup.exists()) {
                backup.renameTo(new File(dir, rotation.buildRotatedName(name, i + 1)));
            }
        }
        file.renameTo(new File(dir, rotation.buildRotatedName(name, 1)));
    }
}
