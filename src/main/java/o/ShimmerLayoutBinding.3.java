package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {
    @Bindable
    protected Boolean loading;
    /**
     * Assigned once in the constructor.
     */
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerLayoutBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ShimmerFrameLayout aShimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        shimmerLayout = aShimmerLayout;
    }
}
