package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

import common.OnClickCallback;

/**
 * Binds a five-view status layout to one DataModel; each clickable view gets its own listener
 * whose id selects the handler call in onClick.
 */
public class StatusTextBindingImpl extends StatusTextBinding implements OnClickCallback.Listener {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final View.OnClickListener mCallback2;
  
  private final View.OnClickListener mCallback3;
  
  private final View.OnClickListener mCallback1;
  
  // Bit 0: values changed, bit 1: full rebind requested
  private long mDirtyFlags;
  
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public StatusTextBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Six views are mapped from the layout; the private constructor indexes this array from 0 to
    // 5.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private StatusTextBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Zero observable fields, so onFieldChange never has anything to track.
    super(paramDataBindingComponent, paramView, 0, (D11TextView)paramArrayOfObject[2], (D11TextView)paramArrayOfObject[1], (D11TextView)paramArrayOfObject[5], (D11TextView)paramArrayOfObject[3], (D11TextView)paramArrayOfObject[4]);
    // All bits set so every binding is treated as dirty until invalidateAll narrows it.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    this.mTitle.setTag(null);
    this.mSubtitle.setTag(null);
    this.mAcceptButton.setTag(null);
    this.mDeclineButton.setTag(null);
    this.actionText.setTag(null);
    setRootTag(paramView);
    // Ids 1 to 3 are the values onClick switches on; they must stay in step with it.
    this.mCallback2 = new OnClickCallback(this, 2);
    this.mCallback3 = new OnClickCallback(this, 3);
    this.mCallback1 = new OnClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 forces the one-time title text and click listeners as well as the subtitle.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // 87 is the binding id shared with notifyPropertyChanged in setValues; any other id is
    // refused.
    if (87 == paramInt) {
      setValues((DataModel)paramObject);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  public void setValues(DataModel paramDataModel) {
    this.values = paramDataModel;
    synchronized (this) {
      // Only bit 0, so the next pass recomputes the subtitle but leaves the listeners alone.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long l2;
    String str1;
    synchronized (this) {
      l2 = this.mDirtyFlags;
      // Flags are cleared under the lock, so changes arriving during this pass schedule another
      // pass.
      this.mDirtyFlags = 0L;
    } 
    DataModel dataModel = this.values;
    String str = null;
    // Either bit means the subtitle depends on current values, so both trigger it.
    long l1 = l2 & 0x3L;
    if (l1 != 0L) {
      if (dataModel != null) {
        str1 = dataModel.getName();
      } else {
        str1 = null;
      } 
      // A null model still formats the string, with a null name argument.
      str = this.mSubtitle.getResources().getString(2131886201, new Object[] { str1 });
    } 
    if ((l2 & 0x2L) != 0L) {
      TextViewBindingAdapter.setText(this.mTitle, this.mTitle.getResources().getString(2131886202));
      // Accept uses id 3, which calls onCancel; decline uses id 1, which passes the decline id.
      this.mAcceptButton.setOnClickListener(this.mCallback3);
      this.mDeclineButton.setOnClickListener(this.mCallback1);
      this.actionText.setOnClickListener(this.mCallback2);
    } 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.mSubtitle, str); 
  }
  
  @Override
  public final void onCallbackClick(int paramInt, View paramView) {
    DataModel dataModel;
    boolean bool;
    // Id 1 passes the decline id, id 2 passes the accept id, id 3 calls onCancel. A null model or
    // handler makes the click do nothing.
    if (paramInt != 1) {
      if (paramInt != 2) {
        if (paramInt == 3) {
          boolean bool1;
          dataModel = this.values;
          if (dataModel != null) {
            bool1 = true;
          } else {
            bool1 = false;
          } 
          if (bool1) {
            DataModel.Handler handler = dataModel.getHandler();
            if (handler != null) {
              paramInt = 1;
            } else {
              paramInt = 0;
            } 
            if (paramInt != 0)
              handler.onCancel(); 
          } 
        } 
      } else {
        boolean bool1;
        DataModel dataModel1 = this.values;
        if (dataModel1 != null) {
          bool1 = true;
        } else {
          bool1 = false;
        } 
        if (bool1) {
          DataModel.Handler handler = dataModel1.getHandler();
          if (handler != null) {
            paramInt = 1;
          } else {
            paramInt = 0;
          } 
          if (paramInt != 0)
            handler.onAction(dataModel1.getAcceptId()); 
        } 
      } 
    } else {
      DataModel dataModel1 = this.values;
      if (dataModel1 != null) {
        bool = true;
      } else {
        bool = false;
      } 
      if (bool) {
        DataModel.Handler handler = dataModel1.getHandler();
        if (handler != null) {
          paramInt = 1;
        } else {
          paramInt = 0;
        } 
        if (paramInt != 0)
          handler.onAction(dataModel1.getDeclineId()); 
      } 
    } 
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
}
