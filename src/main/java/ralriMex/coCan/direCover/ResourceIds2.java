package ralriMex.coCan.direCover;

import ralriMex.cuPopDatabase.tagRefactoring.mu5adik.ColorIds;

/**
 * The splash background colour (a color resource). No holder of this name was left; the id is the
 * otherwise unused {@link ColorIds#colorOverlay} (the view it colours is called overlayView by the
 * listeners that remove it).
 */
public final class ResourceIds2 {
    public static int resourceId = ColorIds.colorOverlay;

    private ResourceIds2() {
    }
}
