package ralriMex.cuPopDatabase.vodg90fp;

public final class IconIds {

    public static int iconSettings = 2131230956;
    public static int iconArrow = 2131231256;
    public static int iconClose = 2131231257;
    public static int iconCheck = 2131231255;
    public static int iconInfo = 2131230941;
    public static int iconWarning = 2131230810;

    private IconIds() {
    }
}
