/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.core.app;

public final class XT2qiUP0Y7bjmqT4je_2 {
}
