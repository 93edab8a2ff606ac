package o;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Data binding for a layout holding a shimmer view, driven by a bindable loading flag.
 */
public abstract class ShimmerLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Boxed Boolean, so the flag can be null as well as true or false.
     */
    @androidx.databinding.Bindable
    protected Boolean isLoading;

    public abstract void setIsLoading(Boolean isLoading);

    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerLayoutBinding(Object bindingComponent, View view, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
