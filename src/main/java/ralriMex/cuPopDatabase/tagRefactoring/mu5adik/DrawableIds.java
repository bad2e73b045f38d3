package ralriMex.cuPopDatabase.tagRefactoring.mu5adik;

public final class DrawableIds {

    public static int drawableDefault = 2131231261;
    public static int drawableBadge = 2131231061;
    public static int drawableBanner = 2131231248;
    public static int drawableCard = 2131231254;
    public static int drawableDivider = 2131230950;
    public static int drawableLogo = 2131231060;

    private DrawableIds() {
    }
}
