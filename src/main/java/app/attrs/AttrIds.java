/*
 * Holds five int arrays of styleable attribute IDs, each kept in ascending order; extraAttrs
 * repeats the first ID of listAttrs, so index 0 of both arrays names the same attribute.
 */
package app.attrs;

/**
 * Styleable attribute ID arrays.
 */
public abstract class AttrIds {
    public static final int[] listAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969329};

    public static final int[] itemAttrs = {2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165};

    public static final int[] viewAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969157, 2130969166, 2130969167,
            2130969168, 2130970021};

    public static final int[] themeAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

    public static final int[] extraAttrs = {16843173, 16844052};
}
