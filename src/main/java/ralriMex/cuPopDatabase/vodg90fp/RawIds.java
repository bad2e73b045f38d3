package ralriMex.cuPopDatabase.vodg90fp;

public final class RawIds {

    public static int rawSound = 2131558473;
    public static int rawTone = 2131558470;
    public static int rawConfig = 2131558460;
    public static int rawAnimation = 2131558474;
    public static int rawFont = 2131558472;
    public static int rawData = 2131558463;
    public static int rawText = 2131558471;

    private RawIds() {
    }
}
