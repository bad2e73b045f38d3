package app.ads.max;

/**
 * One ad network's module, kept by name in the registry ({@code resSt.AdRegistry.modules}).
 * The app's lifecycle reaches every module through {@code resSt.AdLifecycle}. Its members are
 * {@link AdManager}'s, the name other files give the same module; a network's module
 * ({@link MaxAdManager}) extends this class.
 */
public class AdLoader extends AdManager {
}
