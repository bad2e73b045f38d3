/*
 * Two public mutable integer values grouped as strings; the class cannot be instantiated.
 */
package ralriMex.cuPopDatabase.resources;

public final class StringResources {
    public static int stringIdFirst = 2131886310;
    public static int stringIdSecond = 2131886513;

    private StringResources() {}
}
