/*
 * encode XORs text's UTF-8 bytes with a repeating key and Base64-encodes the result; decode
 * reverses both steps in the opposite order.
 */
package ralriMex.cuPopDatabase.pmbruhg.config;

import android.util.Base64;

import java.nio.charset.Charset;

public class XorBase64Codec {
	public static String decode(byte[] data, byte[] key) {
		return new String(xor(Base64.decode(new String(data, Charset.forName("UTF-8")), Base64.DEFAULT), key), Charset.forName("UTF-8"));
	}

	public static byte[] encode(String data, byte[] key) {
		return Base64.encodeToString(xor(data.getBytes(Charset.forName("UTF-8")), key), Base64.DEFAULT).getBytes(Charset.forName("UTF-8"));
	}

	private static byte[] xor(byte[] data, byte[] key) {
		// Works in place: output and data are the same array, so the input bytes are overwritten.
		final byte[] output = data;
		// The key repeats, so with a 3-byte key, data byte 4 uses key byte 1 again.
		for (int i = 0, keyIndex = 0; i < data.length; i++, keyIndex++) {
			if (keyIndex >= key.length) {
				keyIndex = 0;
			}
			output[i] ^= key[keyIndex];
		}
		return data;
	}
}
