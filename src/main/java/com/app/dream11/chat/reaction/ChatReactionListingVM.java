/*
 * Bindable state for a paginated list of users who reacted. It holds the observable user list and
 * how each row is bound, plus the loading and error flags, a pagination view model and a switch
 * that enables pagination. The constructor only stores the listener for pagination requests; the
 * list starts empty, loading starts true, and both error and pagination start off.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ChatReactionListingVM extends BaseObservable {
    private final PaginationRecyclerView.PaginationListener paginationListener;
    // Binding variable id and the reaction user item layout
    private ItemBinding<ChatReactionUserItemVM> itemBinding = ItemBinding.of(92, 2131558475);
    private final RxObservableField<Boolean> hasError = new RxObservableField<>(false);
    /**
     * Starts true so the screen shows a loading state before the first result arrives.
     */
    private final RxObservableField<Boolean> isLoading = new RxObservableField<>(true);
    /**
     * Replaceable through setPaginationVM, but the setter calls no notifyChange, so a binding that
     * has already read the old instance is not told about the swap.
     */
    private PaginationVM paginationVM = new PaginationVM();
    /**
     * Pagination stays off until a caller sets this flag.
     */
    private final ObservableBoolean isPaginationEnabled = new ObservableBoolean(false);
    /**
     * An ObservableArrayList, so adding or removing users notifies the bound adapter without any
     * explicit refresh.
     */
    private final ObservableArrayList<ChatReactionUserItemVM> userList = new ObservableArrayList<>();

    public ChatReactionListingVM(PaginationRecyclerView.PaginationListener onPaginationListener) {
        this.paginationListener = onPaginationListener;
    }

    public final PaginationRecyclerView.PaginationListener getPaginationListener() {
        return this.paginationListener;
    }

    public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
        return this.userList;
    }

    public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
        return this.itemBinding;
    }

    public final void setItemBinding(ItemBinding<ChatReactionUserItemVM> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public final RxObservableField<Boolean> getHasError() {
        return this.hasError;
    }

    public final RxObservableField<Boolean> isLoading() {
        return this.isLoading;
    }

    public final PaginationVM getPaginationVM() {
        return this.paginationVM;
    }

    public final void setPaginationVM(PaginationVM paginationVM) {
        this.paginationVM = paginationVM;
    }

    public final ObservableBoolean isPaginationEnabled() {
        return this.isPaginationEnabled;
    }
}
