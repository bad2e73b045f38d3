/*
 * Declares an empty final class that holds no state or logic.
 */
package com.unity3d.services.core.misc;

public final class RIxSzvgVK {
}
