/*
 * Shows a PendingRequestViewModel's count in a text view and hides the whole root when the count
 * is zero or less. setVariable moves a property callback from the old model's count to the new
 * one. That callback, like setVariable itself, marks the binding dirty and requests a rebind, and
 * executeBindings then writes the text and the visibility.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.BR;
import com.app.dream11.R;

import o.PendingRequestViewModel;

/**
 * The pending-request band's and icon's binding (component_pending_request_bar and _icon): the
 * count of waiting requests, the whole view shown only while there are some, and a tap handed to
 * the page.
 */
public abstract class PendingRequestCountBinding extends RootOnlyBinding {
    public final TextView requestCount;
    private PendingRequestViewModel data;
    private boolean dirty;
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dirty = true;
            requestRebind();
        }
    };

    protected PendingRequestCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        requestCount = root.findViewById(R.id.requestCount);
        // The model is read at tap time, so taps reach the latest model and do nothing when no
        // model is set.
        root.setOnClickListener(v -> {
            if (data != null) {
                data.onClick();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        if (data != null) {
            // Detached first, so the previous model's count no longer rebinds this view.
            data.getCount().removeOnPropertyChangedCallback(rebind);
        }
        data = (PendingRequestViewModel) variable;
        if (data != null) {
            data.getCount().addOnPropertyChangedCallback(rebind);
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
        int count = data != null ? data.getCount().get() : 0;
        requestCount.setText(String.valueOf(count));
        // Example: a count of 3 shows "3" and makes the root visible, while a null model shows "0"
        // and hides the root.
        getRoot().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
