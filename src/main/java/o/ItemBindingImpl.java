/*
 * Binds an ActionMenuItemView to an item row. Setting the item marks it dirty and requests a
 * rebind, and executeBindings then copies the item's title and icon resource into the views. A
 * click on the container passes through a callback with id 1 to onCallbackClick, which hands the
 * current item to the item's click listener. Dirty state is a bitmask guarded by the object's
 * monitor: bit 0x1 means the item changed, and bit 0x2 means a full rebind that also attaches the
 * click listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

public class ItemBindingImpl extends ItemBinding implements common.OnClickCallback.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Views bound only by id; the divider sits at index 4 of the bindings array, which mapBindings
   * sizes to 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private long mDirtyFlags = -1L;
  
  private final View.OnClickListener mCallback;
  
  static {
    sViewsWithIds.put(com.app.dream11.R.id.divider, 4);
  }
  
  public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 is the container, 2 the icon and 3 the title; the LinearLayout at index 0 also has
    // its tag cleared below.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (CustomTextView)bindings[3], (LinearLayout)bindings[1]);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    this.mCallback = new common.OnClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x2 still refreshes text and icon, because executeBindings tests 0x3, and it
      // also attaches the click listener.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool = true;
    // Only variable id 49 is handled; any other id returns false so the caller can treat it as
    // unknown.
    if (49 == variableId) {
      setItem((ActionMenuItemView)variable);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  public void setItem(ActionMenuItemView item) {
    this.mItem = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ActionMenuItemView actionMenuItemView = this.mItem;
    String titleText;
    int iconRes;
    // A null item still updates the views, clearing the title and setting icon resource 0 instead
    // of skipping them.
    if ((dirtyFlags & 0x3L) != 0L && actionMenuItemView != null) {
      titleText = actionMenuItemView.getTitle();
      iconRes = actionMenuItemView.getIconRes();
    } else {
      titleText = null;
      iconRes = 0;
    } 
    if ((dirtyFlags & 0x3L) != 0L) {
      ImageBindingAdapters.setImage(this.icon, iconRes);
      TextViewBindingAdapter.setText(this.title, titleText);
    } 
    // The listener is attached only on a full rebind, because mCallback is fixed when the binding
    // is built.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.container.setOnClickListener(this.mCallback);
    } 
  }
  
  @Override
  public final void onCallbackClick(int sourceId, View view) {
    boolean present;
    ActionMenuItemView actionMenuItemView = this.mItem;
    if (actionMenuItemView != null) {
      present = true;
    } else {
      present = false;
    } 
    if (present) {
      ItemClickListener itemClickListener = actionMenuItemView.getClickListener();
      if (itemClickListener != null) {
        present = true;
      } else {
        present = false;
      } 
      if (present)
        itemClickListener.onPopupItemClick(actionMenuItemView); 
    } 
  }
}
