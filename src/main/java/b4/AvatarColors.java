/*
 * Fixed color tables: ten background values and three text values, as packed int colors.
 */
package b4;

public class AvatarColors {
    public static final int[] BACKGROUND = {0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB, 0xFF4FC3F7, 0xFF4DB6AC, 0xFFAED581, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE};
    public static final int[] TEXT = {0xFFFFFFFF, 0xFFFAFAFA, 0xFFF5F5F5};
}
