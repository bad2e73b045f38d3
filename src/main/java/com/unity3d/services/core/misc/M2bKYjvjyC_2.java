/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.unity3d.services.core.misc;

public final class M2bKYjvjyC_2 {
}
