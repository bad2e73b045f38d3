/*
 * Names the integer codes that sendMessage sends and onMessage receives. Each constant's value
 * equals the number in its name.
 */
package ralriMex.coCan.direCover.prefixReturnBusiness;

public class MessageCodes {
    public static final int MSG_CODE_1 = 1;
    public static final int MSG_CODE_10 = 10;
    public static final int MSG_CODE_11 = 11;
    public static final int MSG_CODE_2 = 2;
    public static final int MSG_CODE_3 = 3;
    public static final int MSG_CODE_4 = 4;
    public static final int MSG_CODE_5 = 5;
    public static final int MSG_CODE_6 = 6;
    public static final int MSG_CODE_7 = 7;
}
