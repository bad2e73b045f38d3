/*
 * Declares an empty final class that has no members at all.
 */
package app.config;

public final class ConfigStore {
}
