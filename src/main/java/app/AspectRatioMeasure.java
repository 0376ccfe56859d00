package app;

import android.view.View;
import android.view.ViewGroup;

public class AspectRatioMeasure {
    // Makes the dimension left to the layout (0 or WRAP_CONTENT) follow the given width/height ratio.
    public static void applyRatio(Bounds bounds, float aspectRatio, ViewGroup.LayoutParams layoutParams, int horizontalPadding, int verticalPadding) {
        // A non-positive ratio or null params leaves both specs unchanged.
        if (!(aspectRatio <= 0.0f) && layoutParams != null) {
            if (isAuto(layoutParams.height)) {
                int width = View.MeasureSpec.getSize(bounds.widthSpec) - horizontalPadding;
                // Example: width 220, paddings 20 and 10, ratio 2 gives 110. resolveSize caps it by the
                // parent spec, and the result becomes EXACTLY.
                bounds.heightSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) width) / aspectRatio) + ((float) verticalPadding)), bounds.heightSpec), 1073741824);
            } else if (isAuto(layoutParams.width)) {
                int height = View.MeasureSpec.getSize(bounds.heightSpec) - verticalPadding;
                bounds.widthSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) height) * aspectRatio) + ((float) horizontalPadding)), bounds.widthSpec), 1073741824);
            }
        }
    }

    private static boolean isAuto(int size) {
        return size == 0 || size == -2;
    }

    public static class Bounds {
        public int widthSpec;
        public int heightSpec;
    }
}
