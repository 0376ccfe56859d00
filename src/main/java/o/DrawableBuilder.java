package o;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

/**
 * Holds the arguments for gatPathMotionArc. If build runs before init, every argument is null.
 */
public class DrawableBuilder {
    private getTransitionDirection direction;
    private Resources resources;
    private DrawableFactory drawableFactory;
    private Executor executor;
    private MemoryCache<isDelayedApplicationOfInitialState, CloseableImage> memoryCache;
    private ImmutableList<DrawableFactory> drawableFactories;
    private MotionLayout$DecelerateInterpolator<Boolean> flag;

    /**
     * Subclasses can override this to construct the controller differently from the same
     * arguments.
     */
    protected gatPathMotionArc buildInternal(Resources resources, getTransitionDirection direction, DrawableFactory drawableFactory, Executor executor, MemoryCache<isDelayedApplicationOfInitialState, CloseableImage> memoryCache, ImmutableList<DrawableFactory> reference) {
        return new gatPathMotionArc(resources, direction, drawableFactory, executor, memoryCache, reference);
    }

    public gatPathMotionArc build() {
        gatPathMotionArc draweeController = this.buildInternal(this.resources, this.direction, this.drawableFactory, this.executor, this.memoryCache, this.drawableFactories);
        // The supplier is optional. It is read at each build, not at init. With no supplier, the
        // new controller is left as constructed.
        MotionLayout$DecelerateInterpolator<Boolean> supplier = this.flag;
        if (supplier != null) {
            // The supplier must yield a non-null Boolean, since it is unboxed here.
            draweeController.values(supplier.get().booleanValue());
        }
        return draweeController;
    }

    /**
     * Replaces every stored value. Passing a null supplier clears it.
     */
    public void init(Resources resources, getTransitionDirection direction, DrawableFactory drawableFactory, Executor executor, MemoryCache<isDelayedApplicationOfInitialState, CloseableImage> memoryCache, ImmutableList<DrawableFactory> drawableFactories, MotionLayout$DecelerateInterpolator<Boolean> supplier) {
        this.resources = resources;
        this.direction = direction;
        this.drawableFactory = drawableFactory;
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.drawableFactories = drawableFactories;
        this.flag = supplier;
    }
}
