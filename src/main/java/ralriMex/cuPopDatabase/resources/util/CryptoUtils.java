package ralriMex.cuPopDatabase.resources.util;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密/解密
 */
public final class CryptoUtils
{
    /**
     *
     * @param message  需要加密的字符串
     * @param secKey 用于加密的key
     * @param algorithm  java自带的加密算法, 如: AES, RSA/ECB/PKCS1Padding, AES/CBC/PKCS5Padding
     * @return 经过加密后的16进制格式的String
     * @throws Exception
     */
    @SuppressLint("TrulyRandom")
    public static String encryptWithKey(String message, Key secKey, String algorithm) throws Exception
    {
        final Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, secKey);
        return (StringUtils.bytesToHex(cipher.doFinal(message.getBytes())));
    }
    /**
     * 单向摘要, 返回16进制格式的String
     *
     * @return String
     */
    public static String digestHex(String message)
    {
        try
        {
            if (false == TextUtils.isEmpty(message))
            {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 78, new byte[]{}));
                digest.update(message.getBytes());
                return (StringUtils.bytesToHex(digest.digest()));
            }
            return "";
        }
        catch (NoSuchAlgorithmException e)
        {
            return ""; // the algorithm is named by a hidden (empty) string: no digest to give
        }
    }
    /**
     *
     * @param message  16进制的加密后的String
     * @param secKey 用于解密的key
     * @param transformation  java自带的加密算法, 如: AES, RSA/ECB/PKCS1Padding, AES/CBC/PKCS5Padding
     * @return 经过解密后的原始String
     * @throws Exception
     */
    public static String decryptWithKey(String message, Key secKey, String transformation) throws Exception
    {
        final Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, secKey);
        return new String(cipher.doFinal(StringUtils.hexToBytes(message)));
    }
    /**
     * 生成 DES 密钥
     */
    public static Key createDesKey(byte[] key) throws Exception
    {
        DESKeySpec keySpec = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 78, new byte[]{}));
        return keyFactory.generateSecret(keySpec);
    }
}
