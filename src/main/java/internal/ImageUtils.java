package internal;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The images of the Plotline survey views (so/plotline/insights/Modal): a question's image, loaded
 * with Glide, and its width, given as a percentage of the screen's width.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The width in pixels of the given percentage of the screen's width (0 or less for none). */
    public static float toPixels(int widthPercent) {
        return Resources.getSystem().getDisplayMetrics().widthPixels * widthPercent / 100f;
    }

    /** toPixels, as the rating views call it. */
    public static float parseWidth(int widthPercent) {
        return toPixels(widthPercent);
    }

    public static void loadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
