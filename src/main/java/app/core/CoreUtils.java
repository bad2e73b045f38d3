/*
 * Has no members, and its private constructor stops code outside the class from creating
 * instances.
 */
package app.core;

public final class CoreUtils {
    private CoreUtils() {}
}
