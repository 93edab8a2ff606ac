/*
 * Builds computeStartEndSize objects from dependencies stored by init: resources, a state object,
 * a drawable factory, an executor, a memory cache and a list of drawable factories. init must run
 * first, since build reads only the fields init fills. Each build makes a new object through the
 * overridable create and then, when a Boolean supplier was given, sets its feature flag from that
 * supplier.
 */
package o;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

public class isNotConfiguredWith {
    private MotionLayout$TransitionState state;
    private DrawableFactory drawableFactory;
    private MemoryCache<checkStructure, CloseableImage> memoryCache;
    private Resources resources;
    private Executor executor;
    private ImmutableList<DrawableFactory> drawableFactories;
    private isViewTransitionEnabled<Boolean> enabledProvider;

    public void init(Resources res, MotionLayout$TransitionState state, DrawableFactory drawableFactory,
                     Executor executor, MemoryCache<checkStructure, CloseableImage> memoryCache,
                     ImmutableList<DrawableFactory> drawableFactories,
                     isViewTransitionEnabled<Boolean> isLargeHeapSizeEnabledSupplier) {
        this.resources = res;
        this.state = state;
        this.drawableFactory = drawableFactory;
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.drawableFactories = drawableFactories;
        this.enabledProvider = isLargeHeapSizeEnabledSupplier;
    }

    public computeStartEndSize build() {
        computeStartEndSize drawableHierarchy = create(
                this.resources,
                this.state,
                this.drawableFactory,
                this.executor,
                this.memoryCache,
                this.drawableFactories);

        // A null supplier leaves the flag as create set it; otherwise get() is read on every
        // build, so a changed value affects only later builds, and a null Boolean would fail when
        // unboxed.
        if (this.enabledProvider != null) {
            drawableHierarchy.setFeatureEnabled(this.enabledProvider.get().booleanValue());
        }

        return drawableHierarchy;
    }

    /**
     * Subclasses may override this to return a different object; build still applies the feature
     * flag to whatever comes back.
     */
    protected computeStartEndSize create(Resources resources, MotionLayout$TransitionState state, DrawableFactory drawableFactory, Executor executor, MemoryCache<checkStructure, CloseableImage> memoryCache, ImmutableList<DrawableFactory> bitmapFactorys) {
        return new computeStartEndSize(resources, state, drawableFactory, executor, memoryCache, bitmapFactorys);
    }
}
