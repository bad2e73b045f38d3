/*
 * Declares an empty final class that has no members at all.
 */
package app.data;

public final class DataUtils {
}
