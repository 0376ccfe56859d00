package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Forwards the result of an image load to a single callback.
 */
public final class DrawableTargetListener implements ImageRequestListener {
    public final OneArgFunction<Drawable, VoidResult> target;


    public DrawableTargetListener(OneArgFunction<? super Drawable, VoidResult> callback) {
        super();
        this.target = (OneArgFunction<Drawable, VoidResult>) callback;
    }


    public boolean onLoadFailed(GlideException e, ImageTarget imageTarget) {
        // On failure the callback receives null, so it must accept null.
        this.target.invoke(null);
        return false;
    }

    public boolean onResourceReady(Object resource, ImageTarget imageTarget, boolean flag) {
        Drawable drawable = (Drawable) resource;
        this.target.invoke(drawable);
        return false;
    }
}
