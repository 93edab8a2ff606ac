/*
 * Supplies a new ControllerBuilder on each get or build call, wiring in one image pipeline and one
 * ControllerFactory that the constructor prepares once. The shorter constructors fall back to the
 * global ImagePipelineFactory instance and to null request and controller listener sets. The full
 * constructor uses the settings' ControllerFactory when one is present, initialises it with
 * resources, releasers, the animated drawable factory, UI executors and the bitmap memory cache,
 * and keeps the settings' perf data listener. Every builder produced afterwards shares that
 * factory, pipeline and pair of listener sets.
 */
package shared;

import android.content.Context;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

public class ControllerBuilderSupplier implements ValueSupplier {
    private final Context context;
    private final Set<ControllerListener2> controllerListeners;
    private final PerfDataListener callerContext;
    private final ControllerFactory drawee;
    private final ImagePipeline imagePipeline;
    private final Set<ImageRequestListener> requestListeners;

    @Override
    public Object get() {
        return build();
    }

    public ControllerBuilderSupplier(Context context, DraweeSettings settings) {
        this(context, ImagePipelineFactory.getInstance(), settings);
    }

    public ControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory, DraweeSettings settings) {
        this(context, imagePipelineFactory, null, null, settings);
    }

    public ControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory, Set<ImageRequestListener> requestListeners, Set<ControllerListener2> controllerListeners, DraweeSettings settings) {
        ControllerFactory drawable;
        this.context = context;
        this.imagePipeline = imagePipelineFactory.getImagePipeline();
        if (settings == null || settings.getControllerFactory() == null) {
            drawable = new ControllerFactory();
        } else {
            drawable = settings.getControllerFactory();
        }
        this.drawee = drawable;
        // A factory passed in through settings is initialised here too, not only the default one.
        // With null settings, the custom drawable factories and the debug overlay supplier are
        // passed as null.
        this.drawee.init(context.getResources(), DeferredReleasers.getInstance(), imagePipelineFactory.getAnimatedDrawableFactory(context), UiExecutors.getInstance(), this.imagePipeline.getBitmapMemoryCache(), settings != null ? settings.getCustomDrawableFactories() : null, settings != null ? settings.getDebugOverlaySupplier() : null);
        this.requestListeners = requestListeners;
        this.controllerListeners = controllerListeners;
        this.callerContext = settings != null ? settings.getPerfDataListener() : null;
    }

    public ControllerBuilder build() {
        return new ControllerBuilder(this.context, this.drawee, this.imagePipeline, this.requestListeners, this.controllerListeners).setPerfDataListener(this.callerContext);
    }
}
