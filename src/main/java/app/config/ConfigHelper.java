/*
 * Declares an empty final class with no fields or methods.
 */
package app.config;

public final class ConfigHelper {
}
