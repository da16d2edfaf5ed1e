package app.attrs;

/**
 * Attribute ids: android:minWidth and android:minHeight, then the app's own attribute ids.
 */
public final class AttrIds {
    public static final int[] ids = {android.R.attr.minWidth, android.R.attr.minHeight,
            2130968738, 2130968739, 2130968740, 2130968743, 2130968744,
            2130968746, 2130968884, 2130968885, 2130968887, 2130968888, 2130968890
    };
}
