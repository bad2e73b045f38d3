/*
 * Declares a final class that has no members or behavior.
 */
package com.unity3d.services.ads.video;

public final class M2bKYjvjyC_2 {
}
