/*
 * Public static integer values grouped as drawables, set to fixed values here; the private
 * constructor blocks instantiation.
 */
package ralriMex.cuPopDatabase.resources;

public final class DrawableResources {

    /**
     * Fields are public and non-final, so other code can replace these values at runtime.
     */
    public static int drawableFirst = 2131230976;
    public static int drawableSecond = 2131231067;

    public static int drawableThird = 2131231058;
    public static int drawableFourth = 2131231059;

    public static int drawableFifth = 2131231256;
    public static int drawableSixth = 2131231249;
    public static int drawableSeventh = 2131231250;
    public static int drawableEighth = 2131231259;
    public static int drawableNinth = 2131231068;
    public static int drawableTenth = 2131231257;

    private DrawableResources() {}
}
