/*
 * Binds the group-join sheet's views to a GroupJoinVM. The constructor finds the views and routes
 * join taps to the view model. setVariable swaps the observed view model and moves the loading
 * callback to it. Any change marks the binding dirty and requests a rebind. executeBindings then
 * enables the join button only when a view model is bound and not loading, and shows the error
 * text only when it is non-null.
 */
package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.GroupJoinVM;

import databinding.RootOnlyBinding;

/**
 * The binding of layout dialog_bottom_sheet_group_join (GroupJoinBottomSheet): the back button
 * and member list that the sheet fills, and the join button, which shows the page's join error and
 * hands a tap to the page.
 */
public class DialogBottomSheetGroupJoinBinding extends RootOnlyBinding {
    private boolean dirty;
    public final View groupJoinBack;
    public final RecyclerView memberList;
    public final TextView groupJoinButton;
    public final TextView groupJoinError;
    private GroupJoinVM groupJoinVM;
    /**
     * One shared callback, registered on the current view model's loading flag; any change to the
     * flag schedules executeBindings.
     */
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dirty = true;
            requestRebind();
        }
    };

    public DialogBottomSheetGroupJoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        groupJoinBack = root.findViewById(R.id.groupJoinBack);
        memberList = root.findViewById(R.id.memberList);
        groupJoinButton = root.findViewById(R.id.groupJoinButton);
        groupJoinError = root.findViewById(R.id.groupJoinError);
        // The listener reads the field at tap time, so a tap while no view model is bound does
        // nothing.
        groupJoinButton.setOnClickListener(v -> {
            if (groupJoinVM != null) {
                groupJoinVM.onJoinClicked();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids are not this binding's; returning false tells the caller the value
        // was not taken.
        if (variableId != BR.GroupJoinVM) {
            return false;
        }
        // Detaching from the previous view model first keeps its loading flag from triggering
        // rebinds of this sheet.
        if (groupJoinVM != null) {
            groupJoinVM.isLoading().removeOnPropertyChangedCallback(rebind);
        }
        groupJoinVM = (GroupJoinVM) variable;
        if (groupJoinVM != null) {
            groupJoinVM.isLoading().addOnPropertyChangedCallback(rebind);
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        boolean loading = groupJoinVM != null && groupJoinVM.isLoading().get();
        groupJoinButton.setEnabled(groupJoinVM != null && !loading);
        String error = groupJoinVM != null ? groupJoinVM.getErrorMessage() : null;
        groupJoinError.setText(error);
        // A null error sets the view to GONE, so it takes no space; any string, even an empty one,
        // makes it visible.
        groupJoinError.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }
}
