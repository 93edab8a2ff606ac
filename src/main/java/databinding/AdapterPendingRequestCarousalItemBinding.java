/*
 * Shows one pending request in the carousel. setVariable stores the item and schedules a rebind.
 * executeBindings copies the item's group name and last message into the two text views. The click
 * listeners are installed once, in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;

/**
 * The binding of layout adapter_pending_request_carousal_item: one request of the carousel, its
 * chat's name and last message; a tap on the card or its accept button goes to the request's
 * handler.
 */
public class AdapterPendingRequestCarousalItemBinding extends RootOnlyBinding {
    public final TextView requestName;
    public final TextView requestMessage;
    public final TextView requestAccept;
    private RequestCenterItemVM item;
    private boolean dirty;

    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        requestName = root.findViewById(R.id.requestName);
        requestMessage = root.findViewById(R.id.requestMessage);
        requestAccept = root.findViewById(R.id.requestAccept);
        // The listeners read the item field at tap time, so they follow whatever item was last set
        // without being reattached; a tap before any item is set does nothing.
        root.setOnClickListener(v -> {
            if (item != null) {
                item.getRequestClick().invoke();
            }
        });
        requestAccept.setOnClickListener(v -> {
            if (item != null) {
                item.getRequestAcceptClick().invoke();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        item = (RequestCenterItemVM) variable;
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
        // A null item clears both texts, so a recycled card does not keep the previous request's
        // name or message.
        requestName.setText(item != null ? item.getGroupName() : null);
        requestMessage.setText(item != null ? item.getLastMessageText() : null);
    }
}
