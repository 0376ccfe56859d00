package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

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
     * Loads the url into the view with its corners rounded by cornerRadius pixels (square for 0).
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, int cornerRadius) {
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(url).placeholder(placeholder).error(error);
        if (cornerRadius > 0) {
            request = request.transform(new RoundedCorners(cornerRadius));
        }
        request.into(view);
    }

    /** Loads the image's URL, with the placeholder while it loads and the error picture when it fails. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        loadImage(view, url, placeholder, error, false, null, null, null);
    }
}
