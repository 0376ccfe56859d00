package o;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Glide's resource of a GIF drawable: forwards calls to the wrapped GifDrawable.
 */
public class GifResource extends DrawableResource<GifDrawable> {
    /**
     * Calls stop() before recycle(), in that order.
     */
    @Override
    public void recycle() {
        this.drawable.stop();
        this.drawable.recycle();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    /**
     * Returns the count reported by the wrapped object.
     */
    @Override
    public int getSize() {
        return this.drawable.getSize();
    }

    public GifResource(GifDrawable fingerprint) {
        super(fingerprint);
    }

    /**
     * Calls prepareToDraw() on the first frame (getFirstFrame()).
     */
    @Override
    public void initialize() {
        this.drawable.getFirstFrame().prepareToDraw();
    }
}
