/*
 * Declares an empty final class that has no members at all.
 */
package android.support.v4.media.session;

public final class TRjSccr61PjuJ_2 {

}
