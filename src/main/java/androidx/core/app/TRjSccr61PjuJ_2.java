/*
 * Declares an empty final class that has no members at all.
 */
package androidx.core.app;

public final class TRjSccr61PjuJ_2 {
}
