package app;

import android.content.Context;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

import o.MotionLayout$DecelerateInterpolator;

/**
 * get() returns a new builder each time, all sharing one controller factory and pipeline set up at
 * construction.
 */
public class PipelineControllerBuilderSupplier implements MotionLayout$DecelerateInterpolator {
    private final Context context;
    private final PipelineControllerFactory controllerBuilder;
    private final ImagePipeline imagePipeline;
    private final Set<ImageControllerListener> keyFramePositions;
    private final Set<ControllerListener2> controllerListeners;
    private final PerfDataListener springMass;

    public Object get() {
        return createBestTransition();
    }

    public PipelineControllerBuilderSupplier(Context context, ControllerConfig config) {
        // Uses the shared ImagePipelineFactory instance.
        this(context, ImagePipelineFactory.getInstance(), config);
    }

    public PipelineControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory, ControllerConfig config) {
        // Null listener sets are passed through unchanged to every builder.
        this(context, imagePipelineFactory, (Set<ImageControllerListener>) null, (Set<ControllerListener2>) null, config);
    }

    public PipelineControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory, Set<ImageControllerListener> keyFramePositions, Set<ControllerListener2> controllerListeners, ControllerConfig config) {
        this.context = context;
        this.imagePipeline = imagePipelineFactory.getImagePipeline();
        // A factory from config is used as given, otherwise a new one is created. Either way it is
        // initialized here, once per supplier.
        if (config == null || config.getControllerFactory() == null) {
            this.controllerBuilder = new PipelineControllerFactory();
        } else {
            this.controllerBuilder = config.getControllerFactory();
        }
        // Options and extras are null when there is no config.
        this.controllerBuilder.init(context.getResources(), ReleaseScheduler.getInstance(), imagePipelineFactory.getAnimatedDrawableFactory(context), UiExecutor.getInstance(), this.imagePipeline.getBitmapMemoryCache(), config != null ? config.getFactoryOptions() : null, config != null ? config.getFactoryExtras() : null);
        this.keyFramePositions = keyFramePositions;
        this.controllerListeners = controllerListeners;
        // Stays null without a config, and is then passed as null to each builder.
        this.springMass = config != null ? config.getPerfDataListener() : null;
    }

    public PipelineControllerBuilder createBestTransition() {
        return new PipelineControllerBuilder(this.context, this.controllerBuilder, this.imagePipeline, this.keyFramePositions, this.controllerListeners).setPerfDataListener(this.springMass);
    }
}
