/*
 * Declares an empty final class that has no members at all.
 */
package androidx.appcompat.app;

public final class PrisaTra_2 {
}
