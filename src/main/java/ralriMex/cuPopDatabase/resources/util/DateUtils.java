/*
 * Static helpers that turn millisecond timestamps into text. formatTimestamp joins a
 * pattern-formatted date and the Date.toString form, each followed by a decoded suffix, and
 * elapsedSeconds reports whole seconds between two timestamps. The private constructor leaves only
 * the static methods.
 */
package ralriMex.cuPopDatabase.resources.util;

import strings.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils
{

    private DateUtils()
    {

    }

    public static String formatTimestamp(long timestamp)
    {
        return formatDate(toDate(timestamp)) + StringDecoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{}) + DateUtils.dateToString(toDate(timestamp)) + StringDecoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{});
    }

    public static String elapsedSeconds(long startTimeStamp, long finishTimeStamp)
    {
        if (startTimeStamp > finishTimeStamp)
        {
            // A start after the finish returns a fixed decoded string instead of a negative count.
            return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 89);
        }
        return DateUtils.toSeconds(finishTimeStamp - startTimeStamp) + StringDecoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{});
    }

    public static String toSeconds(long milliseconds)
    {
        // Integer division truncates, so 2999 ms gives "2".
        return String.valueOf(milliseconds / 1000);
    }

    public static String dateToString(Date date)
    {
        return date.toString();
    }

    public static String formatDate(Date date)
    {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat curFormater = new SimpleDateFormat(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 89, new byte[]{}));
        return curFormater.format(date);
    }

    public static Date toDate(long dateValue)
    {
        return new Date(dateValue);
    }

    public static String dateToString(Date date, String format)
    {
        SimpleDateFormat curFormater = new SimpleDateFormat(format);
        return curFormater.format(date);
    }
}
