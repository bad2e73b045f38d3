/*
 * Measures each cached Bitmap in kilobytes, so BitmapCache's budget limits memory rather than
 * entry count.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import ralriMex.cuPopDatabase.resources.util.DeviceUtils;

class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache owner;

	BitmapLruCache(BitmapCache owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@SuppressLint("NewApi")
	@Override
	protected int sizeOf(String key, Bitmap value) {
		super.sizeOf(key, value);
		int bitmapSize;
		// sizes are in kilobytes, matching the cache budget
		if (DeviceUtils.getSdkInt() < Build.VERSION_CODES.HONEYCOMB) {
			// Before Honeycomb getByteCount is unavailable, so bytes per row times height gives
			// the size. For example, 400 rows of 1600 bytes is 640000 bytes, or 625 KB.
			bitmapSize = value.getRowBytes() * value.getHeight() / 1024;
		} else {
			bitmapSize = value.getByteCount() / 1024;
		}
		// Integer division rounds down, so a bitmap under 1024 bytes counts as 0.
		return bitmapSize;
	}
}
