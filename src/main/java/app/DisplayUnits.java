package app;

import android.content.Context;

/** Density-independent sizes of the content in pixels. */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
