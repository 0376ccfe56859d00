package o;

import android.graphics.drawable.Drawable;
import app.LoadedResource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * Glide's DrawableResource: a loaded drawable, handed out as a new copy of its constant state.
 */
public abstract class BaseDrawableResource<T extends Drawable> extends DrawableResource<T> implements LoadedResource<T> {
    public BaseDrawableResource(T drawable) {
        super(drawable);
    }
}
