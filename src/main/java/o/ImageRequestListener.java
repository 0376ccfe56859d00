package o;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Told when an image request into an ImageTarget fails or is ready; true means the listener has
 * handled it.
 */
public interface ImageRequestListener {
    boolean onLoadFailed(GlideException e, ImageTarget target);

    boolean onResourceReady(Object resource, ImageTarget target, boolean isFirstResource);
}
