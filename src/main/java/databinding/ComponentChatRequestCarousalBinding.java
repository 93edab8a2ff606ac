/*
 * Connects the request carousel component to its view model in two ways. Setting viewModel marks
 * the binding dirty, and executeBindings then pushes fresh input data and the current filled flag
 * to the carousel. Two property callbacks, attached to only one view model at a time, forward
 * later changes without a rebind. A change of the filled flag is re-sent to the carousel, and any
 * change of the refresh count makes the carousel reload.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;
import com.app.dream11.social.pendingrequest.RequestComponentType;
import com.app.dream11Pro.R;

import o.PendingRequestInputData;

/**
 * The binding of layout component_chat_request_carousal, the chat list's row of pending requests:
 * its view model (viewModel) hands the row's PendingRequestCarousalComponent its data (the chat
 * list as source, the carousel type, the view model's callback) and whether the list under it has
 * chats, and each reload that the chat list asks for (refreshCount).
 */
public class ComponentChatRequestCarousalBinding extends ViewDataBinding {
    /** The chat list's source, as its presenter names the screen when its flow state gives none. */
    private static final String SOURCE = "chat_list";

    public final PendingRequestCarousalComponent carousel;
    private PendingRequestCarousalVM viewModel;
    /**
     * The view model that currently holds onFilled and onRefresh. Comparing it with viewModel
     * decides whether those callbacks must be moved.
     */
    private PendingRequestCarousalVM boundViewModel;
    private boolean dirty;
    /**
     * Reads the value from the bound view model rather than from sender, so it always reports the
     * observable this binding is subscribed to.
     */
    private final Observable.OnPropertyChangedCallback onFilled = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            carousel.setChatListFilled(boundViewModel.getChatListFilled().get());
        }
    };
    /**
     * The count's value is never read; each change triggers one reload. For example, going from 3
     * to 4 calls refresh once.
     */
    private final Observable.OnPropertyChangedCallback onRefresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            carousel.refresh();
        }
    };

    public ComponentChatRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        carousel = root.findViewById(R.id.chat_request_carousal);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(PendingRequestCarousalVM viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((PendingRequestCarousalVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Each time the row is bound, as a generated binding sets its views again; the callbacks follow the view model. */
    @Override
    protected void executeBindings() {
        PendingRequestCarousalVM vm = viewModel;
        // Nothing runs without a pending set or invalidate, or while no view model is set.
        if (!dirty || vm == null) {
            return;
        }
        dirty = false;
        // The callbacks move only when the view model changes, so rebinding the same one does not
        // register them twice.
        if (vm != boundViewModel) {
            if (boundViewModel != null) {
                boundViewModel.getChatListFilled().removeOnPropertyChangedCallback(onFilled);
                boundViewModel.getRefreshCount().removeOnPropertyChangedCallback(onRefresh);
            }
            boundViewModel = vm;
            vm.getChatListFilled().addOnPropertyChangedCallback(onFilled);
            vm.getRefreshCount().addOnPropertyChangedCallback(onRefresh);
        }
        // Runs on every bind, not just on a view model change, so the carousel gets a new input
        // object each time, built with the fixed source and type and the view model's callback.
        carousel.setData(new PendingRequestInputData(SOURCE, RequestComponentType.REQUEST_CAROUSAL, vm.getCallback()));
        // Pushes the current value, because onFilled fires only on later changes.
        carousel.setChatListFilled(vm.getChatListFilled().get());
    }
}
