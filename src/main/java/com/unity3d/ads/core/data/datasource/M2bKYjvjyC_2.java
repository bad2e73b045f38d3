/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.unity3d.ads.core.data.datasource;

public final class M2bKYjvjyC_2 {
}
