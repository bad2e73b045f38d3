package ralriMex.cuPopDatabase.resources.util;

/**
 * String checks for code that reads stored or received values.
 */
public class TextUtils2 {

    /** Whether the string is null or has no characters. */
    public static boolean isEmpty(String str) {
        return android.text.TextUtils.isEmpty(str);
    }
}
