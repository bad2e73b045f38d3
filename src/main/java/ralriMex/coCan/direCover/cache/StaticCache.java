/*
 * Static shortcuts to a NamedCache. Each operation has an overload that takes an explicit cache,
 * and one that falls back to a default cache. The default is the instance given to
 * setDefaultCache, or otherwise the shared default-size NamedCache.
 */
package ralriMex.coCan.direCover.cache;

import androidx.annotation.NonNull;

public final class StaticCache {
	
    private static NamedCache defaultCache;
	
	
	
	
	
	
	
	/**
	 * When no cache has been set, the shared instance is fetched on every call and not stored in
	 * the field. The NamedCache registry still returns the same object each time.
	 */
	private static  NamedCache getDefaultCache() {
		NamedCache d =  defaultCache;
		if(d == null) {
			d = NamedCache.getInstance();
		}
		return d;
	}
	
	
	
	public static Object remove(@NonNull String key) {
		return remove(key, getDefaultCache());
	}
	
	
	
	
	
	
	
	public static <T> T get(@NonNull String key) {
		return get(key, getDefaultCache());
	}
	
	
	/**
	 * Passing null restores the fallback to the shared default-size cache.
	 */
	public static void setDefaultCache(NamedCache cache) {
		defaultCache = cache;
	}
	
	public static int size() {
		return size(getDefaultCache());
	}
	
	
	




	public static void put(@NonNull String key, Object value) {
		put(key, value, getDefaultCache());
	}

	public static void clear() {
		clear(getDefaultCache());
	}

	public static Object remove(@NonNull String key, @NonNull NamedCache cache) {
		return cache.remove(key);
	}
	
	public static <T> T get(@NonNull String key, T defaultValue) {
		return get(key, defaultValue, getDefaultCache());
	}

	public static int size(@NonNull NamedCache cache) {
		return cache.size();
	}

	/**
	 * ttl is in seconds, and a negative value means no expiry. NamedCache handles both rules.
	 */
	public static void put(@NonNull String key, Object value, int ttl) {
		put(key, value, ttl,  getDefaultCache());
	}

	public static void clear(@NonNull NamedCache cache) {
		cache.clear();
	}

	public static <T> T get(@NonNull String key, @NonNull NamedCache cache) {
		return cache.get(key);
	}

	public static void put(@NonNull String key, Object value,
			@NonNull NamedCache cache) {
		cache.put(key, value);
	}

	public static <T> T get(@NonNull String key, T defaultValue,
			@NonNull NamedCache cache) {
		return cache.get(key, defaultValue);
	}

	public static void put(@NonNull String key, Object value, int ttl,
			@NonNull NamedCache cache) {
		cache.put(key, value, ttl);
	}
}
