package ralriMex.cuPopDatabase.tagRefactoring.mu5adik;

public final class ColorIds {

    public static int colorAccent = 2131099760;
    public static int colorPrimary = 2131100009;
    public static int colorSecondary = 2131100077;
    public static int colorSurface = 2131099968;
    public static int colorHighlight = 2131099758;
    public static int colorText = 2131099761;
    public static int colorHint = 2131099726;
    public static int colorDisabled = 2131100078;
    public static int colorError = 2131099759;
    public static int colorWarning = 2131099757;
    public static int colorOverlay = 2131099841;
    public static int colorMuted = 2131099729;

    private ColorIds() {
    }
}
