/*
 * Declares an empty final class with no fields or methods.
 */
package com.unity3d.services.core.device.reader;

public final class M2bKYjvjyC_2 {
}
