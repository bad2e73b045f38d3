/*
 * Declares an empty final class that has no members at all.
 */
package androidx.arch.core.executor;

public final class M2bKYjvjyC_2 {
}
