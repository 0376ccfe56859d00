package common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request listener in the short form that the Plotline story page implements: the loaded
 * image with its target, or the failure with its target.
 */
public abstract class ImageLoadListener implements RequestListener<Drawable> {
    public abstract boolean onResourceReady(Object resource, Target target, boolean isFirstResource);

    public abstract boolean onLoadFailed(GlideException e, Target target);

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady((Object) resource, target, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return onLoadFailed(e, target);
    }
}
