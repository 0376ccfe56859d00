/*
 * Maps a numeric level to a display color through a fixed lookup table.
 */
package o;

import android.graphics.Color;
import android.util.SparseIntArray;

public class ColorMap {

    private static final SparseIntArray COLORS = new SparseIntArray(7);

    static {
        COLORS.append(1, Color.GRAY);
        COLORS.append(2, Color.RED);
        COLORS.append(3, Color.YELLOW);
        COLORS.append(4, Color.YELLOW);
        COLORS.append(5, Color.GREEN);
        COLORS.append(6, Color.GREEN);
        COLORS.append(7, Color.GREEN);
    }

    public static int getColor(int level) {
        // Levels outside 1 to 7, such as 0 or 8, fall back to white; for example, level 4 gives
        // yellow and level 6 gives green.
        return COLORS.get(level, Color.WHITE);
    }
}
