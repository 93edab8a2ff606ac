/*
 * Rebuilds the request carousel from the view model's observable request list. Setting obj moves
 * the list callback from the previous view model to the new one and marks the binding dirty. Any
 * list change routed through rebind also marks it dirty. executeBindings then discards every card
 * and inflates a fresh, already bound card for each request.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;

import o.PendingRequestViewModel;

/**
 * The binding of layout adapter_pending_request_carousal (PendingRequestCarousalComponent): one
 * card (adapter_pending_request_carousal_item) for each of the page's requests, in their order;
 * the carousel is shown only while there are requests.
 */
public class AdapterPendingRequestCarousalBinding extends RootOnlyBinding {
    public final LinearLayout requestList;
    private PendingRequestViewModel data;
    private boolean dirty;
    /**
     * Built on changed, so list-change notifications passed through it mark the binding dirty and
     * request a rebind.
     */
    private final ListChangeCallback<ObservableList<RequestCenterItemVM>> rebind = new ListChangeCallback<>(this::changed);

    public AdapterPendingRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        requestList = root.findViewById(R.id.requestList);
    }

    private void changed() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.obj) {
            return false;
        }
        // The callback is detached from the old list first; otherwise that list's changes would
        // keep rebuilding this carousel.
        if (data != null) {
            data.getRequests().removeOnListChangedCallback(rebind);
        }
        data = (PendingRequestViewModel) variable;
        if (data != null) {
            data.getRequests().addOnListChangedCallback(rebind);
        }
        // Runs even when the new value is null or unchanged, so any set forces a full rebuild.
        changed();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Cards are never reused. For example, a list shrinking from 3 to 2 requests removes all 3
        // views and inflates 2 new ones.
        requestList.removeAllViews();
        int shown = 0;
        if (data != null) {
            LayoutInflater inflater = LayoutInflater.from(requestList.getContext());
            for (RequestCenterItemVM item : data.getRequests()) {
                // Passing false for attaching means the card is not added to requestList here; the
                // explicit addView below places it at the end, which keeps the list order.
                ViewDataBinding card = DataBindingUtil.inflate(inflater, R.layout.adapter_pending_request_carousal_item, requestList, false);
                card.setVariable(BR.item, item);
                // Binds the card's text at once, so it is filled in before it is added to the row.
                card.executePendingBindings();
                requestList.addView(card.getRoot());
                shown++;
            }
        }
        // A null view model and an empty list both leave shown at 0 and hide the carousel.
        getRoot().setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
    }
}
