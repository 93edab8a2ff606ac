package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the shimmer layout, driven by a nullable flag.
 */
public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Boolean flag;

  protected ShimmerLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
