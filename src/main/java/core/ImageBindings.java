package core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import o.ImageBindingAdapters;

/**
 * The image binding adapters under the name the bindings of core/ give them.
 */
public final class ImageBindings {
    private ImageBindings() {
    }

    /** Loads the url into the view, the placeholder while it loads, the error drawable when it fails. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        ImageBindingAdapters.loadImage(view, url, placeholder, error, false, null, null, null);
    }
}
