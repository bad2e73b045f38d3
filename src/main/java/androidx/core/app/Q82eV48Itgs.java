/*
 * Declares an empty final class that has no members at all.
 */
package androidx.core.app;

public final class Q82eV48Itgs {

}
