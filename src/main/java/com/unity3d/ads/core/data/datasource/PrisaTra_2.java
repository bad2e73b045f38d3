/*
 * Declares a final class that has no members or logic.
 */
package com.unity3d.ads.core.data.datasource;

public final class PrisaTra_2 {
}
