package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The binding adapters that load the images of the bindings of o/ (profile pictures, covers).
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /**
     * Loads the url into the view, showing the placeholder while it loads and the error drawable
     * when it fails or there is no url. isSelected, name, category and value describe the image to
     * the tracker layout around it; the load does not use them.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean isSelected, String name, String category, String value) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(error).into(view);
    }

    /**
     * loadImage under the name the group join binding gives it (the same arguments).
     */
    public static void loadImageWithOptions(ImageView view, String url, Drawable placeholder, Drawable error, boolean isSelected, String name, String category, String value) {
        loadImage(view, url, placeholder, error, isSelected, name, category, value);
    }
}
