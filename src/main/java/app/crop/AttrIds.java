/*
 * Holds two public constant int arrays of three and thirteen values, which together form one
 * unbroken run of consecutive integers.
 */
package app.crop;

public abstract class AttrIds {
    public static final int[] firstAttrs = {2130904350, 2130904351, 2130904352};
    public static final int[] secondAttrs = {2130904353, 2130904354, 2130904355, 2130904356, 2130904357, 2130904358, 2130904359,
            2130904360, 2130904361, 2130904362, 2130904363, 2130904364, 2130904365};
}
