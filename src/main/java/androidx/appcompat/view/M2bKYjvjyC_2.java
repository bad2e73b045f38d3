/*
 * Declares an empty final class that has no members at all.
 */
package androidx.appcompat.view;

public final class M2bKYjvjyC_2 {
}
