/*
 * Wraps a Drawable as a loaded resource and reports its runtime class and an estimated byte size.
 * create returns null for a null drawable, and recycle releases nothing.
 */
package o;

import android.graphics.drawable.Drawable;
import app.LoadedResource;

final class DrawableResourceWrapper extends BaseDrawableResource<Drawable> {
    private DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }

    static LoadedResource<Drawable> create(Drawable drawable) {
        if (drawable != null) {
            return new DrawableResourceWrapper(drawable);
        }
        return null;
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // getClass yields the runtime subclass, such as BitmapDrawable, not Drawable itself.
        return (Class<Drawable>) this.drawable.getClass();
    }

    /**
     * A 10×20 drawable gives 800. A drawable without intrinsic size reports -1 per dimension, so
     * -1×-1×4 gives 4, while -1×5×4 gives -20, which is raised to 1.
     */
    @Override
    public final int getSize() {
        // Estimated as four bytes per pixel, never less than one.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
