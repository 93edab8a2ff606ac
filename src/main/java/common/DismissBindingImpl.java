/*
 * Data binding that ties a DismissViewModel to a root frame layout, a recycler view and an action
 * text view. Setting the view model, a change in either observable flag, or invalidateAll each
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Clicks on the action text arrive
 * through the click callback and are passed to the view model's actions.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class DismissBindingImpl extends DismissBinding implements OnClickCallback.Listener {
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 means the container flag field changed, bit 2 the action flag field, bit 4 a new view
     * model, and bit 8 a full refresh; every read and write holds this object's lock.
     */
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    // Layout ids of views that have no bindings, mapped to their index in the bindings array
    static {
        viewIds.put(2131363137, 3);
        viewIds.put(2131363458, 4);
        viewIds.put(2131363918, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DismissBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots are mapped: 0 to 2 are the bound root, text and recycler views, and 3 to 5 are
        // the unbound views listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    private DismissBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched, matching local ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2, (DreamRecyclerView) bindings[2], (D11TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by bit 8, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is accepted, and it is routed to setViewModel; any other id returns
        // false.
        if (11 != variableId) {
            return false;
        }
        setViewModel((DismissViewModel) variable);
        return true;
    }

    public void setViewModel(DismissViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContainerFlag(fieldId);
            case 1:
                return onChangeActionFlag(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContainerFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActionFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        DreamRecyclerView.ScrollListener scrollListener = null;
        Boolean containerFlag = null;
        Boolean actionFlag = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DismissViewModel viewModel = this.viewModel;
        if ((15 & dirtyFlags) != 0) {
            // Mask 12 means new view model or full refresh; a null view model leaves the listener
            // null, and that null is still applied to the recycler view below.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                scrollListener = viewModel.getScrollListener();
            }
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField<Boolean> containerField = viewModel != null ? viewModel.getContainerFlag() : null;
                // Keeps slot 0 watching the current view model's container field, so its later
                // changes reach onFieldChange with local id 0.
                updateRegistration(0, containerField);
                if (containerField != null) {
                    containerFlag = containerField.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableField<Boolean> actionField = viewModel != null ? viewModel.getActionFlag() : null;
                updateRegistration(1, actionField);
                if (actionField != null) {
                    actionFlag = actionField.get();
                }
            }
        }
        // Example: if only the action field changed, dirtyFlags is 2, so masks 13, 12 and 8 miss
        // and only mask 14 rebinds the action text's flag.
        if ((13 & dirtyFlags) != 0) {
            BindingAdapters.setFlag(this.rootLayout, containerFlag);
        }
        if ((dirtyFlags & 12) != 0) {
            DreamRecyclerView.setScrollListener(this.recyclerView, scrollListener);
        }
        if ((dirtyFlags & 8) != 0) {
            this.actionText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setFlag(this.actionText, actionFlag);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // sourceId is not checked; the single callback here was created with id 1. Nothing happens
        // when the view model or its actions are null.
        DismissViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            DismissViewModel.Actions actions = viewModel.getActions();
            if (actions != null) {
                actions.onActionClick();
            }
        }
    }
}
