/*
 * Declares a final class with no members, state or behavior.
 */
package support;

public final class SupportMarker {
}
