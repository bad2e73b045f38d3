/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.applovin.impl;

public final class EcAD_lnil {
}
