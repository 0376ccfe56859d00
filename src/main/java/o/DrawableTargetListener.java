/*
 * Routes the outcome of an image load to one Kotlin callback: a ready resource is passed on as a
 * Drawable, and a failure passes null.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableTargetListener implements ImageRequestListener {
    public final Function1<Drawable, Unit> target;


    public DrawableTargetListener(Function1<? super Drawable, Unit> callback) {
        super();
        this.target = (Function1<Drawable, Unit>) callback;
    }


    public boolean onLoadFailed(GlideException e, ImageTarget imageTarget) {
        this.target.invoke(null);
        return false;
    }

    public boolean onResourceReady(Object resource, ImageTarget imageTarget, boolean flag) {
        // A resource that is not a Drawable throws ClassCastException here, before the callback
        // runs.
        Drawable drawable = (Drawable) resource;
        this.target.invoke(drawable);
        return false;
    }
}
