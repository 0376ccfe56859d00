package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The name some message bindings give the image binding adapters (o.ImageBindingAdapters). */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean isSelected, String name, String category, String value) {
        ImageBindingAdapters.loadImage(view, url, placeholder, error, isSelected, name, category, value);
    }

    /** Loads the url into the view, with a placeholder while it loads and an error image. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        ImageBindingAdapters.setImageUrl(view, url, placeholder, error);
    }

    /** Loads the url into the view, its corners rounded by cornerRadius pixels (ImageBindingAdapters'). */
    public static void setImageUrl(ImageView view, String url, Drawable placeholder, Drawable error, int cornerRadius) {
        ImageBindingAdapters.loadImage(view, url, placeholder, error, cornerRadius);
    }
}
