/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.concurrent.futures;

public final class M2bKYjvjyC_2 {
}
