/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.appcompat.app;

public final class M2bKYjvjyC_2 {
}
