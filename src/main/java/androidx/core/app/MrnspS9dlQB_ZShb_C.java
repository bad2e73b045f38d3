/*
 * Declares an empty final class that has no members at all.
 */
package androidx.core.app;

public final class MrnspS9dlQB_ZShb_C {
}
