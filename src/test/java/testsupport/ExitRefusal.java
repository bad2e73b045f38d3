package testsupport;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the test JVM alive when the app calls System.exit: each exit is noted and refused.
 * It lives outside the app's packages so that Robolectric leaves it uninstrumented.
 */
public class ExitRefusal extends SecurityManager {
    public final List<Integer> statuses = new ArrayList<>();

    @Override
    public void checkExit(int status) {
        statuses.add(status);
        throw new SecurityException("exit " + status);
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
