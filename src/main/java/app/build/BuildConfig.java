package app.build;

public final class BuildConfig {
    public static final String AD_NETWORK = "google";
    public static final String APPLICATION_ID = "com.example.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.2.4";
    public static final boolean DEBUG = false;
}
