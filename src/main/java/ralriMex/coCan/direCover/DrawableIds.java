package ralriMex.coCan.direCover;

/**
 * Drawable identifiers kept as public static non-final ints, so other code can overwrite them at
 * run time. The private constructor prevents instances.
 */
public final class DrawableIds {
  public static int loaderIcon = 2131231262;
  public static int iconCheck = 2131231270;
  public static int iconClose = 2131231266;
  public static int iconCopy = 2131231267;
  public static int iconSave = 2131231265;
  public static int iconShare = 2131231264;
  public static int iconInfo = 2131231251;
  public static int iconWarning = 2131231271;
  public static int iconError = 2131231272;
  public static int iconHelp = 2131231263;

  private DrawableIds() {
    // empty
  }
}
