package app.attrs;

/**
 * The array reference is final but its entries stay writable by any caller.
 */
public final class AttrIds {
    // Framework attribute ids followed by app attribute ids
    public static final int[] ids = {16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968743, 2130968744,
            2130968746, 2130968884, 2130968885, 2130968887, 2130968888, 2130968890
    };
}
