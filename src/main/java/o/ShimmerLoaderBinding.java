/*
 * An abstract data-binding base that exposes the shimmer container view and a bindable Boolean.
 * The generated subclass passes the view in and supplies the binding logic.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of a shimmer loader whose root is the shimmer itself, shown and run while showShimmer is
 * true.
 */
public abstract class ShimmerLoaderBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A boxed Boolean, so it can be null before a value is bound.
     */
    @Bindable
    protected Boolean showShimmer;

    protected ShimmerLoaderBinding(Object bindingComponent, View root, int localFieldCount,
            ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
