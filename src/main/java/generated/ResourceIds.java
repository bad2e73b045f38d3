package generated;

import ralriMex.game.R;

/**
 * The resource ids the popup uses, under the names its code reads.
 */
public final class ResourceIds {

    public static final class layout {
        public static final int popupLayout = R.layout.popup_layout;
    }

    public static final class id {
        public static final int overlay = R.id.overlay;
        public static final int closeButton = R.id.closeButton;
    }
}
