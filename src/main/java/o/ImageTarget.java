package o;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * A Glide target that shows what it loads in an ImageView; subclasses say how.
 */
public abstract class ImageTarget extends ImageViewTarget<Object> {
    public ImageTarget(ImageView view) {
        super(view);
    }
}
