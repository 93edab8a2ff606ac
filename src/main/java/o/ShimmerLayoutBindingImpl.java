/*
 * Concrete binding for the shimmer layout. setIsLoading stores a nullable loading flag, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then hands the flag to the shimmer and visibility
 * adapters for the root shimmer view. invalidateAll uses bit 0x2, so a full rebind applies the
 * flag even when it was never set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps four view ids to binding slots 1 to 4. mapBindings fills those slots, but only slot 0,
   * the root, is kept.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final ShimmerFrameLayout shimmer;

  /**
   * Starts at -1 and is replaced by 0x2 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds.put(2131362829, 1);
    sViewsWithIds.put(2131363747, 2);
    sViewsWithIds.put(2131363750, 3);
    sViewsWithIds.put(2131362830, 4);
  }

  public ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShimmerFrameLayout)bindings[0]);
    // The root shimmer is held here and also as shimmerLayout in the base class.
    this.shimmer = (ShimmerFrameLayout)bindings[0];
    this.shimmer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean bool;
    // 34 is the id of the isLoading variable, and any other id returns false.
    if (34 == variableId) {
      setIsLoading((Boolean)value);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }

  public void setIsLoading(Boolean flag) {
    this.flag = flag;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so a flag set during binding triggers
    // another pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean flag = this.flag;
    // bit 0x1: flag changed, bit 0x2: everything invalidated
    long flagDirty = dirtyFlags & 0x3L;
    // A null flag unboxes to false, turning the shimmer off, while the visibility adapter still gets
    // the raw value.
    boolean active = flagDirty != 0L ? safeUnbox(flag) : false;
    // For example, after invalidateAll alone the flag is null and flagDirty is 0x2, so the shimmer
    // is turned off and the visibility adapter receives null.
    if (flagDirty != 0L) {
      BindingAdapters.applyShimmer(this.shimmer, active);
      BindingAdapters.applyVisibility(this.shimmer, flag);
    }
  }
}
