package app;

import android.view.View;
import android.view.ViewGroup;

public class AspectRatioMeasure {
    // Makes the dimension left to the layout (0 or WRAP_CONTENT) follow the given width/height ratio.
    public static void applyRatio(Bounds bounds, float f, ViewGroup.LayoutParams layoutParams, int i, int i2) {
        float f2 = f;
        ViewGroup.LayoutParams layoutParams2 = layoutParams;
        // A non-positive ratio or null params leaves both specs unchanged.
        if (!(f2 <= 0.0f) && layoutParams2 != null) {
            if (isAuto(layoutParams2.height)) {
                int size = View.MeasureSpec.getSize(bounds.widthSpec) - i;
                // Example: width 220, i 20, ratio 2, i2 10 gives 110. resolveSize caps it by the
                // parent spec, and the result becomes EXACTLY.
                bounds.heightSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) size) / f2) + ((float) i2)), bounds.heightSpec), 1073741824);
            } else if (isAuto(layoutParams2.width)) {
                int size2 = View.MeasureSpec.getSize(bounds.heightSpec) - i2;
                bounds.widthSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) size2) * f2) + ((float) i)), bounds.widthSpec), 1073741824);
            }
        }
    }

    private static boolean isAuto(int i) {
        return i == 0 || i == -2;
    }

    public static class Bounds {
        public int widthSpec;
        public int heightSpec;
    }
}
