/*
 * Static string helpers: blank checks, lenient parsing with 0 or false as the fallback, hex
 * conversion used by CryptoUtils, matching against two precompiled patterns, and toAlphaCode,
 * which derives a short letter code from CryptoUtils.digestHex. The parse helpers catch every
 * exception, so null or malformed input gives the fallback instead of throwing.
 */
package ralriMex.cuPopDatabase.resources.util;

import strings.StringDecoder;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理
 * 
 */
public class StringUtils
{

    private static final String EMPTY = "";

    /**
     * Both patterns are compiled once, when the class loads.
     */
    private static final Pattern firstPattern = Pattern.compile(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -45, new byte[]{}));

    private static final Pattern secondPattern = Pattern.compile(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -45));

    /**
     * 判断列表是否包含字符串
     */
    public static boolean containsString(List<String> list, String string)
    {
        if (null == list)
        {
            // A null list is logged with an empty tag and counts as not containing the string.
            LogHelper.logError(EMPTY, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -45, new byte[]{}));
            return false;
        }
        final int listLength = list.size();
        for (int i = 0; i < listLength; i++)
        {
            // A null element throws NullPointerException here, and a null string never matches
            // because equals(null) is false.
            if (list.get(i).equals(string))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesFirstPattern(CharSequence value)
    {
        // Blank input never matches, even if the pattern would accept it.
        if (true == isBlank(value))
        {
            return false;
        }
        Matcher m = firstPattern.matcher(value);
        return m.matches();
    }

    public static boolean matchesSecondPattern(CharSequence value)
    {
        if (true == isBlank(value))
        {
            return false;
        }
        Matcher m = secondPattern.matcher(value);
        return m.matches();
    }
    /** String值转换为double，如果错误则返回0 */
    public static double toDoubleOrZero(String string)
    {
        try
        {
            // Null throws NullPointerException and is caught, so it also gives 0.
            return Double.parseDouble(string);
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /** will not take any decimal point like . and , */
    public static boolean isInteger(String string)
    {
        try
        {
            // A leading sign is accepted ("-12" is true), while "1.5" or a value beyond the int
            // range is false.
            Integer.parseInt(string);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    /** String值转换为int，如果错误则返回0 */
    public static int toIntOrZero(String string)
    {
        try
        {
            return Integer.parseInt(string);
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /** 由去除空白后字符串的摘要生成一个字母代码 */
    public static String toAlphaCode(String text)
    {
        // Trimming makes " ab " and "ab" give the same code; a null text throws, and empty text
        // gives an empty digest and so an empty code.
        String digestHex = CryptoUtils.digestHex(text.trim());
        byte[] bytes = digestHex.getBytes();
        StringBuffer sb = new StringBuffer();
        int count = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            int s = bytes[i] & 0xFF;
            // Each hex character maps to s % 58 + 65, so '0' (48) becomes 113 'q' and 'A' (65)
            // becomes 72 'H'; upper-case hex yields only q to z and H to M.
            int temp = s % 58 + 65;
            count += temp;
            char c = (char) temp;
            if (c > 'Z' && c < 'a')
                c = (char) (temp % 26 + 97);
            sb.append(c);
        }
        String result = sb.toString();
        if (result.length() > 15)
        {
            // Results longer than 15 characters are cut to count % 12 + 4, between 4 and 15
            // characters, where count sums all mapped codes.
            int maxLength = count % 12 + 4;
            result = result.substring(0, maxLength);
        }
        return result;
    }


    /** String值转换为boolean，如果错误则返回false */
    public static boolean toBooleanOrFalse(String string)
    {
        try
        {
            return Boolean.parseBoolean(string);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /** String值转换为long，如果错误则返回0 */
    public static long toLongOrZero(String string)
    {
        try
        {
            return Long.parseLong(string);
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /** {@link #isBlank} under the name most callers use */
    public static boolean isEmpty(CharSequence strValue)
    {
        return isBlank(strValue);
    }

    public static boolean isBlank(CharSequence strValue)
    {
        // TextUtils.isEmpty is true for both null and length 0.
        if (true == TextUtils.isEmpty(strValue))
        {
            return true;
        }
        final int strLength = strValue.length();
        for (int i = 0; i < strLength; i++)
        {
            char ch = strValue.charAt(i);
            // Only space, tab, CR and LF count as blank; a form feed or a non-breaking space makes
            // the value non-blank.
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n')
            {
                return false;
            }
        }
        return true;
    }

    public static byte[] hexToBytes(String hexString)
    {
        final int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
        {
            // Each pair of hex characters forms one byte, e.g. "1F" gives (1 << 4) + 15 = 31; an
            // odd length throws on charAt(i + 1).
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public static final String bytesToHex(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            int value = bytes[i] & 0XFF;
            // Integer.toHexString gives one digit for values below 16 (10 gives "a"), so a decoded
            // prefix is appended first.
            if (value < 16)
            {
                sb.append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -45, new byte[]{}));
            }
            sb.append(Integer.toHexString(value));
        }
        // Hex letters are upper-cased, so "a" becomes "A".
        return sb.toString().toUpperCase(Locale.getDefault());
    }

}
