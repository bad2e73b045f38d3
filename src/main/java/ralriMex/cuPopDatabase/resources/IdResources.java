/*
 * Two public mutable integer values grouped as ids; the class cannot be instantiated.
 */
package ralriMex.cuPopDatabase.resources;

public final class IdResources {
    public static int idFirst = 2131362486;
    public static int idSecond = 2131362487;

    private IdResources() {}
}
