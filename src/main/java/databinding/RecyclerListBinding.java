/*
 * Abstract data-binding holder that keeps a layout's list view and title view as final fields and
 * carries a bindable model.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final DreamRecyclerView recyclerView;
  
  public final D11TextView titleView;
  
  /**
   * Marked bindable so the data-binding library can notify observers when this model changes.
   */
  @Bindable
  protected ItemModel values;
  
  /**
   * Passes the binding component, root view and local field count to ViewDataBinding before
   * storing the two child views.
   */
  protected RecyclerListBinding(Object paramObject, View paramView, int paramInt, DreamRecyclerView paramDreamRecyclerView, D11TextView paramD11TextView) {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramDreamRecyclerView;
    this.titleView = paramD11TextView;
  }
}
