/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.applovin.impl.adview;

public final class M2bKYjvjyC_2 {
}
