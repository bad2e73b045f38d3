/*
 * Keeps Bitmaps in memory by string key in an LruCache whose budget is counted in kilobytes.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

	private LruCache<String, Bitmap> cache;

	public BitmapCache() {
		// For example, a 256 MB heap gives 262144 KB here, and 32768 KB after the division below.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		int cacheSize = maxMemory / 8;
		createCache(cacheSize);
	}

	public BitmapCache(int cacheSize) {
		createCache(cacheSize);
	}

	private void createCache(int cacheSize) {
		cache = new BitmapLruCache(this, cacheSize);
	}

	public Bitmap get(String path) {
		return cache.get(path);
	}

	public void put(String key, Bitmap bitmap) {
		// The first bitmap stored under a key stays; later puts for that key are ignored.
		if (get(key) == null) {
			cache.put(key, bitmap);
		}
	}
}
