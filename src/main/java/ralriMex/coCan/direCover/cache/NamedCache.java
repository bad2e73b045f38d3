/*
 * A per-name registry of LRU caches whose entries can expire. Each value is wrapped in a
 * CacheEntry that holds an absolute expiry time. Expired entries are not removed by a timer; they
 * are removed when get reads them. Instances are created once per name and shared from then on.
 */
package ralriMex.coCan.direCover.cache;

import codec.SeedCipher;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NamedCache implements TimeConstants {
	/**
	 * LruCache counts one unit per entry by default, so this limit is a number of entries, not
	 * bytes.
	 */
	private static final int DEFAULT_CACHE_SIZE = 1024 * 1024;
	private final String name;
	private final LruCache<String, CacheEntry> cache;
	/**
	 * The synchronized map lets the first lookup in getInstance skip the lock. The lock is taken
	 * only to create an instance.
	 */
	private static final Map<String, NamedCache> INSTANCES = Collections.synchronizedMap(new HashMap<>());

	private NamedCache(String name, LruCache<String, CacheEntry> cache) {
		this.name = name;
		this.cache = cache;
	}
	
	public static NamedCache getInstance() {
		return getInstance(DEFAULT_CACHE_SIZE);
	}
	
	/**
	 * Returns the value even if it has expired.
	 */
	public Object remove(@NonNull String key) {
		CacheEntry e = cache.remove(key);
		if (e == null) {
			return null;
		}
		return e.value;
	}
	
	/**
	 * The size itself becomes the name, so every call with the same size shares one cache.
	 */
	public static NamedCache getInstance(int cacheSize) {
		return getInstance(String.valueOf(cacheSize), cacheSize);
	}

	public <T> T get(@NonNull String key) {
		return get(key, null);
	}
	
	/**
	 * Counts expired entries that have not yet been read.
	 */
	public int size() {
		return cache.size();
	}

	public void put(@NonNull String key, Object value) {
		put(key, value, -1);
	}

	public void clear() {
		cache.evictAll();
	}

	@Override
	public String toString() {
		return name + SeedCipher.decodeWithSeed((byte) 0, new byte[]{}, new byte[]{})
				+ Integer.toHexString(hashCode());
	}
	

	public <T> T get(@NonNull String key, T defaultValue) {
		CacheEntry e = cache.get(key);
		if (e == null) {
			return defaultValue;
		}
		// -1 means the entry never expires
		if (e.expiresAt != -1 && e.expiresAt < System.currentTimeMillis()) {
			cache.remove(key);
			return defaultValue;
		}
		@SuppressWarnings("unchecked")
		T t = (T) e.value;
		return t;
	}

	public void put(@NonNull String key, Object value, int ttl) {
		if (value == null) {
			return;
		}
		// Multiplying by 1000L avoids int overflow for large ttl values. For example, a ttl of 60
		// gives now + 60000 ms, and any negative ttl gives -1.
		long expiresAt = ttl < 0 ? -1 : System.currentTimeMillis() + (ttl * 1000L);
		cache.put(key, new CacheEntry(expiresAt, value));
	}
	
	/**
	 * maxSize matters only when an instance is created. Later calls with the same name return the
	 * existing cache whatever size they pass.
	 */
	public static NamedCache getInstance(String name, int maxSize) {
		NamedCache instance = INSTANCES.get(name);
		if (instance == null) {
			synchronized (NamedCache.class) {
				instance = INSTANCES.get(name);
				if (instance == null) {
					instance = new NamedCache(name, new LruCache<String, CacheEntry>(maxSize));
					INSTANCES.put(name, instance);
				}
			}
		}
		return instance;
	}



}
