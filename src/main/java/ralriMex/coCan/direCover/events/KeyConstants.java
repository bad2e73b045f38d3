/*
 * Holds six public string constants, each computed once when the class initializes by a ByteCipher
 * decode call with key byte 99. Since they are static initializers, an exception thrown by
 * ByteCipher surfaces as ExceptionInInitializerError on first use of this class.
 */
package ralriMex.coCan.direCover.events;

import cipher.ByteCipher;

public class KeyConstants {
    public static final String keyFirst = ByteCipher.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 99);
    public static final String keySecond = ByteCipher.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 99);
    public static final String keyThird = ByteCipher.decodeKeyFirst((byte) 99, new byte[]{},
            new byte[]{});
    public static final String keyFourth = ByteCipher.decodeKeyFirst((byte) 99,
            new byte[]{}, new byte[]{});
    public static final String keyFifth = ByteCipher.decodeKeyFirst((byte) 99, new byte[]{},
            new byte[]{});
    public static final String keySixth = ByteCipher.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 99);
}
