package ralriMex.cuPopDatabase.vodg90fp;

public final class ViewIds {

    public static int viewTitle = 2131362540;
    public static int viewSubtitle = 2131362442;
    public static int viewButtonOk = 2131362459;
    public static int viewIcon = 2131362232;
    public static int viewFooter = 2131362475;
    public static int viewHeader = 2131362444;
    public static int viewContent = 2131362448;
    public static int viewLabel = 2131362446;
    public static int viewProgress = 2131362450;
    public static int viewList = 2131362453;
    public static int viewImage = 2131362445;
    public static int viewNote = 2131362447;
    public static int viewInput = 2131362451;
    public static int viewContainer = 2131362452;
    public static int viewRoot = 2131362443;
    public static int viewDivider = 2131362668;
    public static int viewTooltip = 2131362233;
    public static int viewBadge = 2131362449;

    private ViewIds() {
    }
}
