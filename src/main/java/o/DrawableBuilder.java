/*
 * Stores the Fresco pipeline dependencies given to init and builds a new PipelineDraweeController
 * from them on each call to build. build passes the stored values to buildInternal, an overridable
 * factory hook, and then applies the debug overlay flag from the supplier if one was set. The
 * fields are overwritten on every init, so each build reflects the latest init.
 */
package o;

import android.content.res.Resources;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.ImmutableList;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

/**
 * Holds the arguments for PipelineDraweeController. If build runs before init, every argument is null.
 */
public class DrawableBuilder {
    private DeferredReleaser direction;
    private Resources resources;
    private DrawableFactory drawableFactory;
    private Executor executor;
    private MemoryCache<CacheKey, CloseableImage> memoryCache;
    private ImmutableList<DrawableFactory> drawableFactories;
    /**
     * The supplier is read at each build, not at init, so its value can change between builds.
     */
    private Supplier<Boolean> flag;

    /**
     * This is a hook that subclasses can override to create the controller differently; the
     * overlay flag is applied afterwards in build, not here.
     */
    protected PipelineDraweeController buildInternal(Resources resources, DeferredReleaser direction, DrawableFactory drawableFactory, Executor executor, MemoryCache<CacheKey, CloseableImage> memoryCache, ImmutableList<DrawableFactory> reference) {
        return new PipelineDraweeController(resources, direction, drawableFactory, executor, memoryCache, reference);
    }

    public PipelineDraweeController build() {
        PipelineDraweeController draweeController = this.buildInternal(this.resources, this.direction, this.drawableFactory, this.executor, this.memoryCache, this.drawableFactories);
        Supplier<Boolean> supplier = this.flag;
        // With no supplier, the overlay setting is left as the controller has it.
        if (supplier != null) {
            draweeController.setDrawDebugOverlay(supplier.get().booleanValue());
        }
        return draweeController;
    }

    /**
     * All seven fields are replaced, including with null values, so a later init fully replaces an
     * earlier one.
     */
    public void init(Resources resources, DeferredReleaser direction, DrawableFactory drawableFactory, Executor executor, MemoryCache<CacheKey, CloseableImage> memoryCache, ImmutableList<DrawableFactory> drawableFactories, Supplier<Boolean> supplier) {
        this.resources = resources;
        this.direction = direction;
        this.drawableFactory = drawableFactory;
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.drawableFactories = drawableFactories;
        this.flag = supplier;
    }
}
