/*
 * Binds a chat window layout to a BaseChatWindowVM. It pushes the view model's two pagination
 * models, unread count, typing indicator, error state, scroll-to-bottom button state and scroll
 * listener into the views, and routes retry clicks back to the view model. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks overlap them. The
 * error-state binding and the two pagination bindings it includes are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChatWindowBinding extends ChatWindowBindingBase implements common.OnClickCallback.Listener {

    /**
     * Include table built in the static block and handed to mapBindings so the included layouts
     * become child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIdMap;
    private final View.OnClickListener retryClickListener;
    /**
     * Pending-update bits: 0x1 bottom pagination, 0x2 scroll-button flag, 0x4 and 0x8 slots 2 and
     * 3, 0x10 error-state flag, 0x20 view model, 0x40 top pagination, 0x80/0x100/0x200/0x400 view
     * model fields 76/88/86/75, and 0x800 full invalidation. Guarded by synchronized(this).
     */
    private long dirtyFlags;
    private final CardView unreadCountBadge;
    private final ChatWindowErrorStateBinding errorState;

    public ChatWindowBinding(DataBindingComponent component, View view) {
        // mapBindings fills a 10-entry array with views and included bindings by index, and the
        // private constructor casts each entry into place.
        this(component, view, mapBindings(component, view, 10, includedLayouts, sparseIdMap));
    }

    private ChatWindowBinding(DataBindingComponent component, View view, Object[] objArr) {
        // 7 is the number of observable registration slots, matching cases 0 to 6 in
        // onFieldChange.
        super(component, view, 7, (PaginationBinding) objArr[9],
                (FloatingActionButton) objArr[6], (FrameLayout) objArr[4],
                (DreamRecyclerView) objArr[3], (PaginationBinding) objArr[8],
                (D11TextView) objArr[5], (CustomTextView) objArr[2]);
        dirtyFlags = -1;

        setContainedBinding(this.bottomPaginationBinding);
        this.scrollToBottomButton.setTag(null);

        this.errorStateContainer.setTag(null);

        ((ConstraintLayout) objArr[0]).setTag(null);

        this.unreadCountBadge = (CardView) objArr[1];
        this.unreadCountBadge.setTag(null);

        this.errorState = (ChatWindowErrorStateBinding) objArr[7];
        setContainedBinding(this.errorState);

        this.messageList.setTag(null);
        setContainedBinding(this.topPaginationBinding);

        this.typingIndicatorText.setTag(null);
        this.unreadCountView.setTag(null);
        setRootTag(view);

        // Source id 1 identifies this listener in onCallbackClick. It is installed on the error
        // state only when the full-invalidation bit is set.
        this.retryClickListener = new common.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is the full-invalidation bit, and every mask tested in executeBindings
            // includes it, so the next pass refreshes every view.
            dirtyFlags = 2048;
        }

        // Included bindings keep their own dirty state, so each one must be invalidated
        // separately.
        this.errorState.invalidateAll();
        this.topPaginationBinding.invalidateAll();
        this.bottomPaginationBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in any included binding also counts, because executeBindings runs those
        // bindings too.
        if (this.errorState.hasPendingBindings()) {
            return true;
        }

        if (this.topPaginationBinding.hasPendingBindings()) {
            return true;
        }

        if (this.bottomPaginationBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (8 == variableId) {
            setViewModel((BaseChatWindowVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(BaseChatWindowVM baseChatWindowVM) {

        // Registers the view model in slot 5, so its property changes arrive through
        // onVmPropertyChanged.
        updateRegistration(5, baseChatWindowVM);
        this.viewModel = baseChatWindowVM;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);

        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);

        this.topPaginationBinding.setLifecycleOwner(lifecycleOwner);

        this.bottomPaginationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // i is the slot given to updateRegistration. Returning true tells the library the change
        // was accepted and a rebind is needed.
        switch (i) {
            case 0:
                return onBottomPaginationChanged(fieldId);
            case 1:
                return onCanShowScrollBottomButtonChanged(fieldId);
            case 2:
                return onUnreadCountChanged(fieldId);
            case 3:
                return onTypingIndicatorChanged(fieldId);
            case 4:
                return onShouldShowErrorStateChanged(fieldId);
            case 5:
                return onVmPropertyChanged(fieldId);
            case 6:
                return onTopPaginationChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onBottomPaginationChanged(int fieldId) {
        // Field id 0 is the data binding library's id for a change to the whole observable.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;

        }

        return false;
    }

    private boolean onCanShowScrollBottomButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;

        }

        return false;
    }

    private boolean onUnreadCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }

            return true;

        }

        return false;
    }

    private boolean onTypingIndicatorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }

            return true;

        }

        return false;
    }

    private boolean onShouldShowErrorStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }

            return true;

        }

        return false;
    }

    // Field ids 76, 88, 86 and 75 are the view model's bindable properties
    private boolean onVmPropertyChanged(int fieldId) {
        // Each accepted field sets its own bit, so executeBindings refreshes only the views fed by
        // that getter. An unknown id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }

            return true;

        } else if (76 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }

            return true;

        } else if (88 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 256;
            }

            return true;

        } else if (86 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 512;
            }

            return true;

        } else if (75 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }

            return true;

        }

        return false;
    }

    private boolean onTopPaginationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }

            return true;

        }

        return false;
    }

    @Override
    public void executeBindings() {

        boolean showUnreadCount = false;
        boolean showTypingIndicator = false;
        String unreadCountString = null;
        PaginationVM topPaginationVM = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> onScrollToBottomClickedVm = null;
        Boolean canShowScrollBottomButtonGet = null;
        String typingIndicatorText = null;
        PaginationVM bottomPaginationVM = null;
        DreamRecyclerView.ScrollListener scrollListener = null;
        Boolean shouldShowErrorStateGet = null;
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so changes arriving during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BaseChatWindowVM vm = this.viewModel;

        // When no set bit falls inside 0xff3, all view model reads are skipped.
        if ((dirtyFlags & 0xff3) != 0) {
            if ((dirtyFlags & 0x821) != 0) {
                if (vm != null) {
                    bottomPaginationVM = vm.getBottomPaginationVM();
                }

                // Re-registering slot 0 with the current object, or with null when there is no
                // view model, moves the change listener to the new pagination model.
                updateRegistration(0, bottomPaginationVM);
            }

            // Example: field 88 changing sets 0x100. 0x100 & 0x920 is non-zero, so the unread
            // count string is fetched and set below. 0x100 & 0x821 is zero, so the bottom
            // pagination is left alone.
            if ((dirtyFlags & 0x920) != 0 && vm != null) {
                unreadCountString = vm.getUnreadCountString();
            }

            ObservableField<Boolean> canShowScrollBottomButtonVm = null;
            if ((dirtyFlags & 0x822) != 0) {
                if (vm != null) {
                    canShowScrollBottomButtonVm = vm.getCanShowScrollBottomButton();
                }

                updateRegistration(1, canShowScrollBottomButtonVm);
            }

            if ((dirtyFlags & 0xa20) != 0 && vm != null) {
                typingIndicatorText = vm.getTypingIndicatorText();
            }

            if ((dirtyFlags & 0x8a0) != 0 && vm != null) {
                showUnreadCount = vm.getShowUnreadCount();
            }

            if ((dirtyFlags & 0x820) != 0 && vm != null) {
                onScrollToBottomClickedVm = vm.getOnScrollToBottomClicked();
                scrollListener = vm.getScrollListener();
            }

            if ((dirtyFlags & 0xc20) != 0 && vm != null) {
                showTypingIndicator = vm.getShowTypingIndicator();
            }

            ObservableField<Boolean> shouldShowErrorStateVm = null;
            if ((dirtyFlags & 0x830) != 0) {
                if (vm != null) {
                    shouldShowErrorStateVm = vm.getShouldShowErrorState();
                }

                updateRegistration(4, shouldShowErrorStateVm);
            }

            if ((dirtyFlags & 0x860) != 0) {
                if (vm != null) {
                    topPaginationVM = vm.getTopPaginationVM();
                }

                updateRegistration(6, topPaginationVM);
            }

            // The observable values are read after registration, so the views get current values.
            // They stay null when the view model or the field is missing.
            if (canShowScrollBottomButtonVm != null) {
                canShowScrollBottomButtonGet = canShowScrollBottomButtonVm.get();
            }

            if (shouldShowErrorStateVm != null) {
                shouldShowErrorStateGet = shouldShowErrorStateVm.get();
            }

        }

        // Each view is written only when its mask overlaps the snapshot. With no view model, the
        // defaults (null or false) gathered above are what get applied.
        if ((dirtyFlags & 0x821) != 0) {
            this.bottomPaginationBinding.setViewModel(bottomPaginationVM);
        }

        if ((dirtyFlags & 0x822) != 0) {
            BindingAdapters.setValue(this.scrollToBottomButton, canShowScrollBottomButtonGet);
        }

        if ((dirtyFlags & 0x820) != 0) {
            BindingAdapters.setValue(this.scrollToBottomButton, onScrollToBottomClickedVm);
            DreamRecyclerView.setScrollListener(this.messageList, scrollListener);
        }

        if ((dirtyFlags & 0x830) != 0) {
            BindingAdapters.setValue(this.errorStateContainer, shouldShowErrorStateGet);
        }

        if ((dirtyFlags & 0x8a0) != 0) {
            BindingAdapters.setValue(this.unreadCountBadge, showUnreadCount);
        }

        // The retry listener is final, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x800) != 0) {
            this.errorState.setRetryClickListener(this.retryClickListener);
        }

        if ((dirtyFlags & 0x860) != 0) {
            this.topPaginationBinding.setViewModel(topPaginationVM);
        }

        if ((dirtyFlags & 0xa20) != 0) {
            TextViewBindingAdapter.setText(this.typingIndicatorText, typingIndicatorText);
        }

        if ((dirtyFlags & 0xc20) != 0) {
            BindingAdapters.setValue(this.typingIndicatorText, showTypingIndicator);
        }

        if ((dirtyFlags & 0x920) != 0) {
            TextViewBindingAdapter.setText(this.unreadCountView, unreadCountString);
        }

        // The child bindings run after their view models and listeners are set above, so they see
        // the new values in the same pass.
        executeBindingsOn(this.errorState);
        executeBindingsOn(this.topPaginationBinding);

        executeBindingsOn(this.bottomPaginationBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        BaseChatWindowVM vm = this.viewModel;
        if (vm != null ? true : false) {
            vm.onRetryClicked();
        }

    }

    static {
        includedLayouts = new IncludedLayouts(10);
        // Root view 0 includes two pagination layouts bound at indexes 8 and 9, and view 4
        // includes the error-state layout at index 7.
        includedLayouts.setIncludes(0, new String[]{"layout_pagination_binding_view", "layout_pagination_binding_view"}, new int[]{8, 9}, new int[]{2131558826, 2131558826});
        includedLayouts.setIncludes(4, new String[]{"layout_chat_window_error_state"}, new int[]{7}, new int[]{2131558808});
        sparseIdMap = null;
    }
}
