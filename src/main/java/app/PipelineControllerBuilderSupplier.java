/*
 * Supplies Fresco controller builders for drawee views. The constructors resolve the image
 * pipeline and a controller factory once, initialize the factory with this context's resources,
 * the bitmap cache and the optional settings from config, and keep the listener sets. Each get
 * call then builds a new PipelineDraweeControllerBuilder that shares the same factory, pipeline,
 * listener sets and perf listener.
 */
package app;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

public class PipelineControllerBuilderSupplier implements Supplier {
    private final Context context;
    private final PipelineDraweeControllerFactory controllerBuilder;
    private final ImagePipeline imagePipeline;
    private final Set<ControllerListener> keyFramePositions;
    private final Set<ControllerListener2> controllerListeners;
    private final ImagePerfDataListener springMass;

    public Object get() {
        // A new builder is created on each call; only the factory, pipeline and listeners are
        // shared between builders.
        return createBestTransition();
    }

    public PipelineControllerBuilderSupplier(Context context, DraweeConfig config) {
        // Uses the process-wide ImagePipelineFactory instance.
        this(context, ImagePipelineFactory.getInstance(), config);
    }

    public PipelineControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory, DraweeConfig config) {
        // Passes null for both listener sets.
        this(context, imagePipelineFactory, (Set<ControllerListener>) null, (Set<ControllerListener2>) null, config);
    }

    public PipelineControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory, Set<ControllerListener> keyFramePositions, Set<ControllerListener2> controllerListeners, DraweeConfig config) {
        this.context = context;
        this.imagePipeline = imagePipelineFactory.getImagePipeline();
        // A factory supplied through config is used as given; otherwise a new default factory is
        // created.
        if (config == null || config.getPipelineDraweeControllerFactory() == null) {
            this.controllerBuilder = new PipelineDraweeControllerFactory();
        } else {
            this.controllerBuilder = config.getPipelineDraweeControllerFactory();
        }
        // init runs on whichever factory was chosen, so a factory supplied through config is
        // initialized here too; with no config, the custom drawable factories and the debug
        // overlay supplier are passed as null.
        this.controllerBuilder.init(context.getResources(), DeferredReleaser.getInstance(), imagePipelineFactory.getAnimatedDrawableFactory(context), UiThreadImmediateExecutorService.getInstance(), this.imagePipeline.getBitmapMemoryCache(), config != null ? config.getCustomDrawableFactories() : null, config != null ? config.getDebugOverlayEnabledSupplier() : null);
        this.keyFramePositions = keyFramePositions;
        this.controllerListeners = controllerListeners;
        // With no config the builders get a null perf listener.
        this.springMass = config != null ? config.getImagePerfDataListener() : null;
    }

    public PipelineDraweeControllerBuilder createBestTransition() {
        return new PipelineDraweeControllerBuilder(this.context, this.controllerBuilder, this.imagePipeline, this.keyFramePositions, this.controllerListeners).setPerfDataListener(this.springMass);
    }
}
