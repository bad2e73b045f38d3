/*
 * Public, reassignable view identifiers held in a class that cannot be instantiated.
 */
package ralriMex.coCan.direCover;

public final class ViewIds {
  public static int viewIdPrimary = 2131362541;
  public static int viewIdSecondary = 2131362189;
  public static int viewIdTertiary = 2131362210;

  private ViewIds() {
    // empty
  }
}
