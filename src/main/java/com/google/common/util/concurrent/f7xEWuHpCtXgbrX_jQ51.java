/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.google.common.util.concurrent;

public final class f7xEWuHpCtXgbrX_jQ51 {
}
