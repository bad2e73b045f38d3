/*
 * Groups resource identifiers into nested holder classes, each with a private constructor. The
 * fields are static but not final, so any code can reassign them at runtime.
 */
package app.resources;

public final class ResourceIds {

    private ResourceIds() {}

    /**
     * The ids array holds the same two values as Attr.primary and Attr.accent, so index 1 with
     * offset 0 selects 0x7F040191, the accent value.
     */
    public static final class Styleable {
        public static int index = 1;
        public static int[] ids = {0x7F04018F, 0x7F040191};
        public static int offset = 0;

        private Styleable() {}
    }

    public static final class Anim {
        public static int resourceId = 0x7F01001B;

        private Anim() {}
    }

    /**
     * Six drawable identifiers, five of which fall in the consecutive range 0x7F080218 to
     * 0x7F08021C.
     */
    public static final class Drawable {
        public static int icon = 0x7F080059;
        public static int logo = 0x7F08021A;
        public static int background = 0x7F080218;
        public static int placeholder = 0x7F08021C;
        public static int foreground = 0x7F080219;
        public static int banner = 0x7F08021B;

        private Drawable() {}
    }

    public static final class Attr {
        public static int primary = 0x7F04018F;
        public static int accent = 0x7F040191;

        private Attr() {}
    }

    public static final class StringRes {
        public static int title = 0x7F1200E6;

        private StringRes() {}
    }
}
