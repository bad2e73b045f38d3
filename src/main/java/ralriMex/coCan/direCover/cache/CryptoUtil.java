/*
 * Static helpers for string digests, tokens that carry their own digest, reading text resources,
 * and symmetric encryption of files and assets. A token is built by generateToken and checked by
 * verifyDigest; both use digestHex, which uses toHex. decryptAsset reads a hex-encoded asset and
 * expects it to begin with a 16-byte key, a 48-character token and a 16-byte IV, and it decrypts
 * the rest only if the token verifies. decryptPathName turns parts of a path into strings through
 * decrypt and encodeAlpha, and creates the directories it builds. Failures are logged and end in
 * an empty or partial result rather than an exception.
 */
package ralriMex.coCan.direCover.cache;

import codec.SeedCipher;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class CryptoUtil {

	/**
	 * Reverses the layout from generateToken. In each group of three characters, the outer two go
	 * to the digest and the middle one goes to the text. The digest of key plus the 16 text
	 * characters is then recomputed and compared. The token must have at least 48 characters, or
	 * charAt throws.
	 */
	public static boolean verifyDigest(String key, String token) {
		char[] digest = new char[32];
		char[] text = new char[16];
		for (int i = 0; i < 16 * 3; i += 3) {
			digest[i / 3 * 2] = token.charAt(i);
			digest[i / 3 * 2 + 1] = token.charAt(i + 2);
			text[i / 3] = token.charAt(i + 1);
		}
		String digestReceived = digestHex(key + new String(text));
		// The match needs digestHex to return exactly 32 characters. If the fallback string is
		// returned, the check fails.
		if (digestReceived.equals(new String(digest))) {
			return true;
		}
		return false;
	}

	/**
	 * The first 16 characters of key become the key bytes and the rest become the IV bytes. Any
	 * exception is logged and gives "".
	 */
	private static String decrypt(String key, String text) {
		try {
			SecretKeySpec skeySpec;
			Cipher cipher;
			cipher = Cipher.getInstance(SeedCipher.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
					new byte[]{}));
			// first 16 characters are the key, the rest is the IV
			String keyVal = key.substring(0, 16);
			String salt = key.substring(16);
			skeySpec = new SecretKeySpec(keyVal.getBytes(),
					SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-78));
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(
					salt.getBytes()));
			byte[] encrypted = cipher.doFinal(text.getBytes(SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{},
					(byte)-78)));
			return encodeAlpha(encrypted);
		} catch (Exception e) {
			LogHelper.logWarn(TAG, e.getMessage());
			return "";
		}
	}


	private static final String TAG = SeedCipher
			.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
					new byte[]{});
	/**
	 * Writes each byte as two upper-case hex digits. For example, 0x0A becomes "0A" and 0xFF
	 * becomes "FF". The output is twice as long as the input.
	 */
	private static String toHex(byte[] bytes) {
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String num = Integer.toHexString(bytes[i] & 0xff);
			if (num.length() == 1) {
				num = "0" + num;
			}
			hexString.append(num.toUpperCase());
		}
		return hexString.toString();
	}

	/**
	 * Starts with a fallback string, so when the algorithm is missing the method returns that
	 * string instead of null.
	 */
	public static String  digestHex(String text) {
		String hex = SeedCipher
				.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
				new byte[]{});
		try {
			MessageDigest digest = MessageDigest.getInstance(SeedCipher
					.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
							new byte[]{}));
			digest.update(text.getBytes());
			hex = toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		}
		return hex;
	}

	/**
	 * Each nextInt result has at most 8 digits, so the two numbers together give at most 16
	 * digits. Any shortfall is padded with one string per missing place. Only the first 16
	 * characters of raw are placed in the token.
	 */
	public static String generateToken(String key) {
		Random randomizeId = new Random();
		StringBuilder text = new StringBuilder(16);
		text.append(randomizeId.nextInt(99999999));
		text.append(randomizeId.nextInt(99999999));
		int length = text.length();
		if (length < 16) {
			for (int i = 0; i < 16 - length; i++) {
				text.append(SeedCipher
						.decodeWithKeySeed(new byte[]{}, new byte[]{},
								(byte)-78));
			}
		}
		String raw = text.toString();
		String digest = digestHex(key + raw);
		char[] token = new char[48];
		// Interleaves the data as digest, raw, digest for each group. For example, digest "ABCD…"
		// and raw "12…" give "A1BC2D…", which is 48 characters in all.
		for (int i = 0; i < 16 * 3; i += 3) {
			token[i] = digest.charAt(i / 3 * 2);
			token[i + 1] = raw.charAt(i / 3);
			token[i + 2] = digest.charAt(i / 3 * 2 + 1);
		}
		return new String(token);
	}

	/**
	 * Reads two hex digits per byte and drops an odd trailing character. For example, "0aF" gives
	 * {0x0A}. Input that is not hex throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String hex) {
		if (hex.length() < 1)
			return null;
		byte[] arrays = new byte[hex.length() / 2];
		for (int i = 0; i < hex.length() / 2; i++) {
			// 16 times the high digit plus the low digit. For example, "ff" gives 255, which the
			// cast stores as -1.
			arrays[i] = (byte) (16 * Integer.parseInt(
					hex.substring(i * 2, i * 2 + 1), 16) + Integer.parseInt(hex
					.substring(i * 2 + 1, i * 2 + 2), 16));
		}
		return arrays;
	}

	private static String encodeAlpha(byte[] bytes) {
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// (b & 0xff) % 58 + 65 lies in 65..122. The six values between 'Z' and 'a' are moved
			// into lower case. For example, 91 % 26 + 97 = 110, which is 'n'.
			char ch = (char) ((bytes[i] & 0xff) % 58 + 65);
			if (ch > 'Z' && ch < 'a') {
				ch = (char) (ch % 26 + 97);
			}
			hexString.append(ch);
		}
		String str = hexString.toString();
		// Output longer than 15 characters is cut to length % 12 + 4. For example, 20 bytes keep
		// 20 % 12 + 4 = 12 characters.
		if (str.length() > 15) {
			int endIndex = str.length() % 12 + 4;
			str = str.substring(0, endIndex);
		}
		return str;
	}

	/**
	 * Joins the lines with their line breaks removed. The stream is not closed here.
	 */
	public static String readAsset(Context ctx, String assetName)
			throws IOException {
		String result = "";
		String line;
		InputStream in = ctx.getResources().getAssets().open(assetName);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				SeedCipher.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
						new byte[]{})));
		while ((line = reader.readLine()) != null) {
			result += line;
		}
		return result;
	}

	public static String readRawResource(Context ctx, int resId) throws IOException {
		String result = "";
		String line;
		
		InputStream in = ctx.getResources().openRawResource(resId);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				SeedCipher.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
						new byte[]{})));
		while ((line = reader.readLine()) != null) {
			result += line;
		}
		return result;
	}

	/**
	 * Writes, in order, the 16 bytes of a new 128-bit key, the bytes of a fixed string, a 16-byte
	 * IV from a time-seeded Random, and then the ciphertext. Errors are only logged.
	 */
	public static void encryptFile(String path, String output) {
		Cipher cipher = null;
		try {
			InputStream in = new FileInputStream(path);
			FileOutputStream out = new FileOutputStream(output);
			KeyGenerator galois = KeyGenerator.getInstance(SeedCipher
					.decodeWithKeySeed(new byte[]{}, new byte[]{},
							(byte)-78));
			galois.init(128);
			byte[] keyStr = galois.generateKey().getEncoded();
			out.write(keyStr);
			SecretKeySpec keyapec = new SecretKeySpec(keyStr,
					SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{},
							(byte)-78));
			byte[] iv = new byte[16];
			Random rand = new Random(System.currentTimeMillis());
			rand.nextBytes(iv);
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			out.write(SeedCipher
					.decodeWithSeedAndKey(new byte[]{}, (byte)-78,
							new byte[]{}).getBytes());
			out.write(iv);
			cipher = Cipher.getInstance(SeedCipher
					.decodeWithKeySeed(new byte[]{}, new byte[]{},
							(byte)-78));
			cipher.init(Cipher.ENCRYPT_MODE, keyapec, ivSpec);
			CipherInputStream cipherInputStream = new CipherInputStream(in,
					cipher);
			byte[] block = new byte[1024];
			int read;
			// CipherInputStream encrypts while it reads, so each block written out is already
			// ciphertext.
			while ((read = cipherInputStream.read(block)) != -1) {
				out.write(block, 0, read);
			}
			cipherInputStream.close();
			out.close();
		} catch (InvalidKeyException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (FileNotFoundException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (NoSuchPaddingException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (IOException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		}
	}

	/**
	 * The result stays "" when the token does not verify or when any listed exception is logged.
	 */
	public static String decryptAsset(Context ctx, String assetName) {
		String result = "";
		try {
			String raw = readAsset(ctx, assetName);
			// The key used for the digest includes the asset name, so a token made for one asset
			// name fails to verify under another.
			String key = SeedCipher.decodeWithSeed((byte)-78, new byte[]{},
					new byte[]{}) + assetName;
			InputStream in = new ByteArrayInputStream(hexToBytes(raw));
			ByteArrayOutputStream result1 = new ByteArrayOutputStream();
			byte[] token = new byte[48];
			byte[] keyStr = new byte[16];
			// The order of the reads sets the expected layout. The first 16 bytes are the key,
			// then come the 48 token bytes, then the IV.
			in.read(keyStr);
			in.read(token);
			if (verifyDigest(key, new String(token))) {
				SecretKeySpec keyspec = new SecretKeySpec(keyStr,
						SeedCipher.decodeWithKeySeed(new byte[]{},
								new byte[]{}, (byte)-78));
				byte[] iv = new byte[16];
				// read iv bytes from inputstream
				in.read(iv);
				IvParameterSpec ivSpec = new IvParameterSpec(iv);
				Cipher cipher = Cipher
						.getInstance(SeedCipher.decodeWithKeySeed(
								new byte[]{}, new byte[]{},
								(byte)-78));
				cipher.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);

				CipherInputStream cis = new CipherInputStream(in, cipher);
				byte[] block = new byte[1024];
				int read;
				while ((read = cis.read(block)) != -1) {
					result1.write(block, 0, read);
				}
				cis.close();
				result = result1.toString();
			}
		} catch (InvalidKeyException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (FileNotFoundException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (NoSuchPaddingException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		} catch (IOException e) {
			LogHelper.logWarn(TAG, e.getMessage());
		}
		return result;
	}

	/**
	 * The input is logged before any processing.
	 */
	public static String decryptPathName(String file) {
		LogHelper.logError(SeedCipher
                .decodeWithSeedAndKey(new byte[]{}, (byte)-78,
                        new byte[]{}), SeedCipher
                .decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-78)
                + file);
		StringBuilder builder = new StringBuilder();
		try {
			String path[] = file.split(SeedCipher
					.decodeWithSeed((byte)-78, new byte[]{}, new byte[]{}));
			// len is the number of separators. With three or more parts it is replaced by the
			// third part's length % 3, which is 0 to 2. For example, a third part of 5 characters
			// gives 2 steps.
			int len = path.length - 1;
			if (len >= 2) {
				len = path[2].length() % 3;
			}
			for (int i = 0; i < len; i++) {
				// Each step digests part i to make the key for part i+1. This keeps i+1 within the
				// array bounds.
				builder.append(decrypt(digestHex(path[i]), path[i + 1]));
				builder.append(SeedCipher
						.decodeWithKeySeed(new byte[]{}, new byte[]{},
								(byte)-78));
			}
			String val = builder.toString();
			// Creates the directories built so far, before the last segment is appended.
			File dir = new File(val);
			dir.mkdirs();
		} catch (Exception e) {
			LogHelper.logWarn(TAG, e.getMessage());
		}
		// Runs even after an exception, so the result may hold only a partial prefix.
		return builder.append(decrypt(digestHex(file), file)).toString();
	}

}
