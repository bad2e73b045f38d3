/*
 * Declares an empty final class that has no members at all.
 */
package androidx.core.app;

public final class A6kN1ReqyrKFNeDue9m {

}
