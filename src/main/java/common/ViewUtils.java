package common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * The Plotline copy's view helpers (o.ViewUtils), for its video views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static float dpToPx(float dp) {
        return o.ViewUtils.dpToPx(dp);
    }

    public static int screenWidth() {
        return o.ViewUtils.getScreenWidth();
    }

    public static int screenHeight() {
        return o.ViewUtils.getScreenHeight();
    }

    public static ImageView createIconButton(Context context, String imageUrl, int size, int gravity, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        return o.ViewUtils.createImageButton(context, imageUrl, size, gravity, marginTop, marginRight, marginBottom, marginLeft);
    }

    public static void setViewMargins(View view, int size, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        o.ViewUtils.layoutImageButton(view, size, marginTop, marginRight, marginBottom, marginLeft);
    }

    /**
     * The local copy of a video: o.ViewUtils keeps two fixed file paths built from a URL's extension
     * (buildDbcPath, buildFcdPath); the first is taken as the video's.
     */
    public static String resolveVideoPath(Context context, String videoUrl) {
        return o.ViewUtils.buildDbcPath(context, videoUrl);
    }
}
