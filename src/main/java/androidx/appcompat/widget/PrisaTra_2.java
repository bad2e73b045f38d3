/*
 * Declares an empty final class that has no members at all.
 */
package androidx.appcompat.widget;

public final class PrisaTra_2 {

}
