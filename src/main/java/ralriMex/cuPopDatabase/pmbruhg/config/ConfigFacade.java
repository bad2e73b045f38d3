/*
 * Gives static access to one default PrefsStore and caches named PrefsStore instances. init must
 * run first: it records the application context, decides whether store names are encoded, and
 * opens the default store. Before that, the getters return their default and the putters return
 * false. getStore can rewrite a name as Base64 of the name XORed with the package name, then apply
 * character replacements. It returns the cached store for the resulting name, creating one on
 * first use. The typed getters and putters forward to the default store.
 */
package ralriMex.cuPopDatabase.pmbruhg.config;

import cipher.StringCipher;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class ConfigFacade {
	private static final String logTag = StringCipher
			.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117);

	private static final String storeName = StringCipher
			.decodeWithSeed((byte) 117, new byte[]{}, new byte[]{});

	/**
	 * Set by init; getStore returns null until it is set.
	 */
	private static volatile Context appContext = null;

	/**
	 * The default store opened by init; null also means init has not completed.
	 */
	private static volatile PrefsStore store = null;

	/**
	 * Keyed by the final name after any encoding, so repeated getStore calls for a name return the
	 * same instance.
	 */
	private static volatile HashMap<String, PrefsStore> stores = new HashMap<String, PrefsStore>();

	/**
	 * init only ever clears this, so once false it stays false for the process.
	 */
	private static boolean encodeKeys = true;

	public static void init(final Context context) {
		// Repeat calls return at once, so the first context and the first encoding decision stay
		// in force.
		if (store != null) {
			return;
		}
		// store name encoding is turned off when a matching entry exists under the data dir
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// getDataDir exists only from API 24, so on older releases encodeKeys keeps its
			// initial true.
			final File[] files = context.getDataDir().listFiles();
			// Looks one level down for a child whose path contains one StringCipher string and
			// which holds an entry whose path contains another.
			for (File file : files) {
				if (file.getAbsolutePath().contains(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117))) {
					final File[] fs = file.listFiles();
					for (File f : fs) {
						if (f.getAbsolutePath().contains(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 117, new byte[]{}))) {
							encodeKeys = false;
						}
					}
				}
			}
		}
		// Storing the application context keeps the static field from holding a shorter-lived
		// context.
		appContext = context.getApplicationContext();
		// Must follow the assignment above, since getStore returns null while appContext is null.
		store = getStore(storeName);
	}

	public static PrefsStore getStore(String storeName) {
		// A null or empty name logs a warning and yields null instead of a store.
		if (storeName == null || storeName.isEmpty()) {
			LogHelper.logWarn(logTag, StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117));

			return null;
		}
		if (appContext == null) {
			LogHelper.logWarn(logTag, StringCipher.decodeWithSeed((byte) 117, new byte[]{}, new byte[]{}));

			return null;
		}
		if (encodeKeys) {
			// the store name is XOR-encoded with the package name as key
			String newStoreName = new String(XorBase64Codec.encode(storeName, appContext.getPackageName().getBytes(Charset.forName("UTF-8"))), Charset.forName("UTF-8"));
			// The replacements run in order, each on the previous result. The last one maps the
			// line breaks that Base64.DEFAULT inserts, including the trailing one.
			if (!TextUtils.isEmpty(newStoreName)) {
				newStoreName = newStoreName
						.replace(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 117, new byte[]{}), StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 117, new byte[]{}))
						.replace(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 117, new byte[]{}), StringCipher.decodeWithSeed((byte) 117, new byte[]{}, new byte[]{}))
						.replace(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117))
						.replace(StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117))
						.replace(StringCipher.decodeWithSeed((byte) 117, new byte[]{}, new byte[]{}), StringCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 117))
						.replace("\n", StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 117, new byte[]{}));
			}
			LogHelper.logDebug(logTag, StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 117, new byte[]{}) + newStoreName);

			// Lookup and caching below use the encoded name, so the same input name always reaches
			// the same store.
			storeName = newStoreName;
		}
		PrefsStore result = stores.get(storeName);
		if (result == null) {
			result = new PrefsStore(appContext, storeName);
			stores.put(storeName, result);
		}
		return result;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		// Like every getter here, it returns defaultValue until init has opened the store.
		return store == null ? defaultValue : store.getBoolean(key, defaultValue);
	}

	public static float getFloat(String key, float defaultValue) {
		return store == null ? defaultValue : store.getFloat(key, defaultValue);
	}

	public static long getLong(String key, long defaultValue) {
		return store == null ? defaultValue : store.getLong(key, defaultValue);
	}

	public static String getString(String key, String defaultValue) {
		return store == null ? defaultValue : store.getString(key, defaultValue);
	}

	public static int getInt(String key, int defaultValue) {
		return store == null ? defaultValue : store.getInt(key, defaultValue);
	}

	/**
	 * Reports the result of init's data-directory check; it is true before init runs.
	 */
	public static boolean isEncodeKeys() {
		return encodeKeys;
	}

	public static boolean putBoolean(String key, boolean value) {
		// The putters return false when there is no store, and otherwise return the result from
		// PrefsStore.
		return store == null ? false : store.putBoolean(key, value);
	}

	public static boolean putFloat(String key, float value) {
		return store == null ? false : store.putFloat(key, value);
	}

	public static boolean putInt(String key, int value) {
		return store == null ? false : store.putInt(key, value);
	}

	public static boolean putLong(String key, long value) {
		return store == null ? false : store.putLong(key, value);
	}

	public static boolean putString(String key, String value) {
		return store == null ? false : store.putString(key, value);
	}
}
