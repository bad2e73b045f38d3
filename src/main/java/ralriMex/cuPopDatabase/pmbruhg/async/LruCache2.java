package ralriMex.cuPopDatabase.pmbruhg.async;

import android.util.LruCache;

/** The async kit's LRU cache: the framework's, whose entries subclasses size. */
class LruCache2<K, V> extends LruCache<K, V> {
	LruCache2(int maxSize) {
		super(maxSize);
	}
}
