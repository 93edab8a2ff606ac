/*
 * Wires the chat list's promotion row to a view model in two stages. A view model set through
 * setVariable or setViewModel only requests a rebind. executeBindings then does the wiring and
 * subscribes to the view model's visibility observable. After that, changes to that observable
 * re-apply the row's visibility through showRow without a full rebind. Only one view model is
 * subscribed at a time, because swapping view models moves the callback across.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;
import com.app.dream11Pro.R;

/**
 * The binding of layout adapter_chat_list_banner, the chat list's promotion row: its view model
 * (variable 53, viewModel) sets up the row's MyPromotionView with the chat list's listener and
 * auto-scroll time, hands it the view model's fetches and fetch listener, and shows the row only
 * while the view model says there are banners.
 */
public class AdapterChatListBannerBinding extends ViewDataBinding {
    public final MyPromotionView promotionView;
    private ChatListBannerVM viewModel;
    /**
     * The view model that executeBindings last wired. Comparing it with viewModel tells whether a
     * rebind is pending, and it names the observable that currently holds onVisibility.
     */
    private ChatListBannerVM boundViewModel;
    /**
     * Registered only on the bound view model's visibility observable, so a change there shows or
     * hides the row directly.
     */
    private final Observable.OnPropertyChangedCallback onVisibility = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showRow();
        }
    };

    public AdapterChatListBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        promotionView = root.findViewById(R.id.chat_list_promotion_view);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(ChatListBannerVM viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 53) {
            setViewModel((ChatListBannerVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // boundViewModel is not cleared here, so a rebind with an unchanged view model returns
        // early in executeBindings and rewires nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return viewModel != boundViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The promotion view is set up once, for the first view model it is given. */
    @Override
    protected void executeBindings() {
        ChatListBannerVM vm = viewModel;
        // Rebinding the view model that is already bound stops here, which keeps onVisibility from
        // being added to the same observable twice.
        if (vm == null || vm == boundViewModel) {
            return;
        }
        // Only the first bind calls initialize. Later binds just detach the callback from the
        // previous view model before attaching to the new one.
        if (boundViewModel != null) {
            boundViewModel.getPromotionVisibility().removeOnPropertyChangedCallback(onVisibility);
        } else {
            promotionView.initialize(vm.getListener(), getRoot(), vm.getScrollDuration());
        }
        boundViewModel = vm;
        promotionView.setListener(vm.getPromotionListener());
        promotionView.attachFetcher(vm.getFetchPromotions());
        vm.getPromotionVisibility().addOnPropertyChangedCallback(onVisibility);
        // Applies the current value at once, because the callback fires only on later changes.
        showRow();
    }

    private void showRow() {
        // Only Boolean.TRUE shows the row; for example, null or false both give GONE.
        Boolean visible = boundViewModel.getPromotionVisibility().get();
        getRoot().setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
