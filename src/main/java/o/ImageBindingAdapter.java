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
}
