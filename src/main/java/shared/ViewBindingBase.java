/*
 * Abstract data-binding base that holds a root ConstraintLayout, a DreamRecyclerView and a
 * D11TextView title. The views are set once through the constructor, and a bindable MenuViewModel
 * field is kept for subclasses.
 */
package shared;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ViewBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final DreamRecyclerView recyclerView;
    @Bindable
    protected MenuViewModel viewModel;
    public final D11TextView titleText;

    protected ViewBindingBase(Object obj, View view, int i, ConstraintLayout constraintLayout, DreamRecyclerView dreamRecyclerView, D11TextView d11TextView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.recyclerView = dreamRecyclerView;
        this.titleText = d11TextView;
    }
}
