package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding for the shimmer layout, driven by a nullable flag (the variable isLoading).
 */
public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Boolean flag;

  public final ShimmerFrameLayout shimmerLayout;

  public abstract void setIsLoading(Boolean isLoading);

  protected ShimmerLayoutBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
