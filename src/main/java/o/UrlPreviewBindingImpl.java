/*
 * Keeps the five link-preview views in step with a UrlPreviewVM. setViewModel and invalidateAll
 * set dirty bits and request a rebind. executeBindings later reads title, description, host, image
 * and the long-press listener from the view model and writes them to the views in one pass. The
 * dirty bits are guarded by the binding's own lock. Nothing inside the view model is observed, so
 * its later changes reach the views only through another setViewModel or invalidateAll.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public class UrlPreviewBindingImpl extends UrlPreviewBinding {
  /**
   * Left null by the static block, so mapBindings gets no included layouts and no id-only views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  // bit 0: view model changed, bit 1: full rebind requested
  private long mDirtyFlags;
  
  static {
    sViewsWithIds = null;
    sIncludes = null;
  }
  
  public UrlPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five views are mapped from the layout. The constructor below casts them by array index, so
    // the layout and the indices must agree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private UrlPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CustomTextView)bindings[4], (ImageView)bindings[2], (CustomTextView)bindings[3], (CustomTextView)bindings[1], (LinearLayout)bindings[0]);
    // All bits are set first, then invalidateAll below replaces them with the full-rebind bit.
    this.mDirtyFlags = -1L;
    // mapBindings finds views by their tags, so the tags are cleared only after the mapping is
    // done.
    this.hostView.setTag(null);
    this.item.setTag(null);
    this.descriptionView.setTag(null);
    this.titleView.setTag(null);
    this.subtitle.setTag(null);
    // Links the root view to this binding so the binding can be looked up from the root later.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending view-model bit is dropped. Bit 1 alone already
      // rebinds every view.
      this.mDirtyFlags = 2L;
    } 
    // requestRebind schedules executeBindings rather than running it at once, so several changes
    // can share one pass.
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
    boolean bool = true;
    // 90 is the view model's variable id. Any other id returns false to signal it was not handled.
    // A value that is not a UrlPreviewVM throws ClassCastException.
    if (90 == variableId) {
      setViewModel((UrlPreviewVM)value);
      return bool;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(UrlPreviewVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps a pending full-rebind bit: invalidateAll then setViewModel leaves the flags at 3,
      // and the next pass clears both bits.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(90);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change arriving during binding sets
      // fresh bits and is not lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // The view model is read after the lock is released; a setViewModel arriving now sets bit 0
    // again and requests another pass.
    UrlPreviewVM urlPreviewVM = this.mViewModel;
    IMessageViewTouchListener longPressListener;
    String image;
    String host;
    String description;
    String title;
    boolean hasImage;
    boolean hasDescription;
    boolean hasViewModel;
    // The mask 0x3 matches either bit. With a null view model every text is cleared and every
    // visibility flag is false.
    if ((l & 0x3L) != 0L) {
      if (urlPreviewVM != null) {
        longPressListener = urlPreviewVM.getViewLongPressListener();
        image = urlPreviewVM.getImage();
        host = urlPreviewVM.getHost();
        description = urlPreviewVM.getDescription();
        title = urlPreviewVM.getTitle();
      } else {
        longPressListener = null;
        image = null;
        host = null;
        description = null;
        title = null;
      } 
      hasViewModel = (urlPreviewVM != null);
      // Both test only for null, not for content.
      hasImage = (image != null);
      hasDescription = (description != null);
    } else {
      longPressListener = null;
      image = null;
      host = null;
      description = null;
      title = null;
      hasImage = false;
      hasDescription = false;
      hasViewModel = false;
    } 
    if ((l & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.hostView, host);
      // Visibility comes from hasImage, yet loadImage below is called even when image is null.
      ViewBindingAdapters.setVisible(this.item, Boolean.valueOf(hasImage));
      // 8 dp is converted to pixels from the root's context on every rebind.
      ImageBindingAdapters.loadImage(this.item, image, null, null, (int)DimensionUtils.dpToPx(getRoot().getContext(), 8.0F));
      TextViewBindingAdapter.setText(this.descriptionView, description);
      ViewBindingAdapters.setVisible(this.descriptionView, Boolean.valueOf(hasDescription));
      TextViewBindingAdapter.setText(this.titleView, title);
      // Subtitle visibility depends only on whether a view model exists, not on its content.
      ViewBindingAdapters.setVisible(this.subtitle, Boolean.valueOf(hasViewModel));
      // The long-press listener goes on subtitle; with a null view model a null listener is
      // passed.
      common.BindingAdaptersKt.setChatMessageTouchListener(this.subtitle, longPressListener);
    } 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed. Only setViewModel and invalidateAll mark this binding dirty.
    return false;
  }
}
