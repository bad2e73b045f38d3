/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.applovin.impl.sdk;

public final class QSiMsAmri0VGKaTq {
}
