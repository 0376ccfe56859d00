/*
 * Image request listener that sets the held view's alpha to 0.6 on a successful load and does
 * nothing on failure; both callbacks return false.
 */
package app;

import com.bumptech.glide.load.engine.GlideException;

import o.ImageRequestListener;
import o.ImageTarget;

// Dims the loaded image once the resource is ready.
public final class DimOnLoadListener implements ImageRequestListener {

    /**
     * The holder must return a view by the time a load succeeds.
     */
    public final ImageHolder hover;

    public DimOnLoadListener(ImageHolder hover) {
        this.hover = hover;
    }

    @Override
    public boolean onResourceReady(Object resource, ImageTarget target, boolean isFirstResource) {
        hover.getView().setAlpha(0.6f);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, ImageTarget target) {
        return false;
    }

}
