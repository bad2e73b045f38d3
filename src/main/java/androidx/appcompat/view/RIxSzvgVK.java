/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.appcompat.view;

public final class RIxSzvgVK {
}
