/*
 * Declares an empty final class with no members at all.
 */
package com.unity3d.services.core.device.reader;

public final class RIxSzvgVK {
}
