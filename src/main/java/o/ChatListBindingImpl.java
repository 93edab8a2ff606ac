/*
 * Binds a ChatListVM to a chat list screen made of a floating action button, a swipe-to-refresh
 * container, a paginating recycler view, an included shimmer layout and an included error layout
 * inside a frame. The model is registered under local id 0 and its observable fields under further
 * ids. Each change sets one bit of dirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits, recomputes values and updates only the views whose mask is hit; bit 128
 * forces everything. Retry clicks in the error layout come back through onCallbackClick to the
 * model.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.OnClickCallback;
import databinding.LayoutChatListShimmerBinding;
import databinding.LayoutChatWindowErrorStateBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts as its own click listener: the OnClickCallback created in the constructor forwards retry
 * clicks to onCallbackClick.
 */
public class ChatListBindingImpl extends ChatListBinding implements OnClickCallback.Listener {
    /**
     * Describes which included layouts sit under which parent view and which binding slots they
     * fill; set once in the static block.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout errorContainer;
    private final LayoutChatListShimmerBinding shimmerBinding;
    /**
     * Built once in the constructor and given to the error layout on a full rebind, so it stays
     * the same when the view model changes.
     */
    private final View.OnClickListener retryClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 128. Bits:
     * 1 model, 2 loading field, 4 local id 2, 8 error field, 16 pagination, 32 add-group field, 64
     * swipe-refresh field, 128 full rebind.
     */
    private long dirtyFlags = -1;

    public ChatListBindingImpl(androidx.databinding.DataBindingComponent components, View view) {
        // mapBindings fills 7 slots from the view tree: 0 root frame, 1 swipe refresh, 2 error
        // frame, 3 recycler view, 4 action button, 5 shimmer binding, 6 error binding.
        this(components, view, mapBindings(components, view, 7, sIncludes, sViewsWithIds));
    }

    private ChatListBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 7, (FloatingActionButton) bindings[4], (LayoutChatWindowErrorStateBinding) bindings[6], (CustomSwipeToRefresh) bindings[1], (PaginationRecyclerView) bindings[3]);
        floatingActionButton.setTag("CreateGroup");
        // Both included bindings are attached to this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also forward to them explicitly.
        this.setContainedBinding(this.errorState);
        this.shimmerBinding = (LayoutChatListShimmerBinding) bindings[5];
        this.setContainedBinding(this.shimmerBinding);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        // Binding tags are cleared from the bound views, while the action button keeps the literal
        // tag set above.
        rootLayout.setTag(null);
        this.errorContainer = (FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        this.chatRecyclerView.setTag(null);
        this.setRootTag(view);
        this.retryClickListener = new OnClickCallback(this, 1);
        // Sets bit 128, so the first executeBindings binds every view, including the retry
        // listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every mask in executeBindings includes 128, so
            // earlier bits add nothing.
            this.dirtyFlags = 128;
        }

        // Included bindings are invalidated too; then a rebind is scheduled that will run
        // executeBindings.
        this.shimmerBinding.invalidateAll();
        this.errorState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the same lock that every writer of dirtyFlags takes; the
            // included bindings are checked after leaving it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        } else if (this.errorState.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 5 is handled, as the view model; any other id returns false so the
        // caller knows it was not taken. A value of another type for id 5 throws
        // ClassCastException.
        if (5 == variableId) {
            this.setChatListVM((ChatListVM) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setChatListVM(ChatListVM vm) {
        // Moves the slot 0 listener to the new model, or drops it for null, so later property
        // changes of this model arrive in onFieldChange case 0.
        this.updateRegistration(0, vm);
        this.viewModel = vm;
        synchronized (this) {
            // Only bit 1 is needed: every mask in executeBindings includes 1, so all model-derived
            // values are recomputed.
            this.dirtyFlags |= 1;
        }

        // Tells observers of this binding that variable 5 changed, then schedules the rebind.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Included bindings get the same owner as this binding.
        this.shimmerBinding.setLifecycleOwner(owner);
        this.errorState.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each handler below sets its bit
        // and returns true only for fieldId 0; any other field id or slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0:
                return this.onVmChanged(fieldId);
            case 1:
                return this.onLoadingStateChanged(fieldId);
            case 2:
                return this.onErrorLayoutChanged(fieldId);
            case 3:
                return this.onErrorStateChanged(fieldId);
            case 4:
                return this.onPaginationChanged(fieldId);
            case 5:
                return this.onAddGroupChanged(fieldId);
            case 6:
                return this.onSwipeRefreshChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onLoadingStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onErrorLayoutChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onErrorStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPaginationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onAddGroupChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSwipeRefreshChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Bits are taken and cleared in one locked step, so a change that arrives while
            // binding runs sets new bits and triggers another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChatListVM vm = this.viewModel;
        boolean listVisible = false;
        Function0<Unit> fabClicked;
        Function0<Unit> pullToRefresh;
        Boolean errorStateShown;
        Boolean addGroupShown;
        Boolean loadingStateShown;
        PaginationRecyclerView.PaginationListener paginationListener;
        boolean swipeToRefreshShown;
        boolean errorContainerVisible;
        boolean paginationEnabled;
        // 251 is every bit except 4, so when only bit 4 is set nothing is recomputed, and no view
        // update below runs either.
        if ((dirty & 251L) != 0L) {
            // 131 is 128, 2 and 1: recompute on a full rebind, a new model or a change of the
            // loading field.
            if ((dirty & 131L) != 0L) {
                ObservableField loadingState;
                if (vm != null) {
                    loadingState = vm.isLoadingStateToBeShown();
                } else {
                    loadingState = null;
                }

                // Re-registering slot 1 on each pass moves the listener to the current model's
                // field and drops it when the field is null.
                this.updateRegistration(1, loadingState);
                if (loadingState != null) {
                    loadingStateShown = (Boolean) loadingState.get();
                } else {
                    loadingStateShown = null;
                }

                // safeUnbox maps null to false, so with no model or no loading value the error
                // frame is visible; loading true hides it.
                errorContainerVisible = !ViewDataBinding.safeUnbox(loadingStateShown);
            } else {
                loadingStateShown = null;
                errorContainerVisible = false;
            }

            if ((dirty & 137L) != 0L) {
                ObservableField errorState;
                if (vm != null) {
                    errorState = vm.isErrorStateToBeShown();
                } else {
                    errorState = null;
                }

                this.updateRegistration(3, errorState);
                if (errorState != null) {
                    errorStateShown = (Boolean) errorState.get();
                } else {
                    errorStateShown = null;
                }

                // The list is the inverse of the error state: true hides it, while false or null
                // shows it.
                listVisible = !ViewDataBinding.safeUnbox(errorStateShown);
            } else {
                errorStateShown = null;
                listVisible = false;
            }

            // 145 is 128, 16 and 1; a missing field means pagination off.
            if ((dirty & 145L) != 0L) {
                ObservableBoolean pagination;
                if (vm != null) {
                    pagination = vm.isPaginationEnabled();
                } else {
                    pagination = null;
                }

                this.updateRegistration(4, pagination);
                if (pagination != null) {
                    paginationEnabled = pagination.get();
                } else {
                    paginationEnabled = false;
                }
            } else {
                paginationEnabled = false;
            }

            // 129 is 128 and 1: the three handlers depend only on which model is bound, and a null
            // model yields null handlers.
            if ((dirty & 129L) != 0L && vm != null) {
                paginationListener = vm.getPaginationListener();
                pullToRefresh = vm.getPullToRefresh();
                fabClicked = vm.getChatListFABClicked();
            } else {
                paginationListener = null;
                pullToRefresh = null;
                fabClicked = null;
            }

            if ((dirty & 161L) != 0L) {
                ObservableField addGroupButton;
                if (vm != null) {
                    addGroupButton = vm.isAddGroupButtonToBeShown();
                } else {
                    addGroupButton = null;
                }

                this.updateRegistration(5, addGroupButton);
                if (addGroupButton != null) {
                    addGroupShown = (Boolean) addGroupButton.get();
                } else {
                    addGroupShown = null;
                }
            } else {
                addGroupShown = null;
            }

            // 193 is 128, 64 and 1; a missing field means not refreshing.
            if ((dirty & 193L) != 0L) {
                ObservableBoolean showSwipeToRefresh = vm != null ? vm.getShowSwipeToRefresh() : null;
                this.updateRegistration(6, showSwipeToRefresh);
                if (showSwipeToRefresh != null) {
                    swipeToRefreshShown = showSwipeToRefresh.get();
                } else {
                    swipeToRefreshShown = false;
                }
            } else {
                swipeToRefreshShown = false;
            }
        } else {
            fabClicked = null;
            pullToRefresh = null;
            errorStateShown = null;
            addGroupShown = null;
            loadingStateShown = null;
            paginationListener = null;
            swipeToRefreshShown = false;
            errorContainerVisible = false;
            paginationEnabled = false;
        }

        // Each view is written under the same mask that computed its value, so defaults from
        // skipped branches never reach a view.
        if ((dirty & 161L) != 0L) {
            ViewBindingAdapters.setVisible(this.floatingActionButton, addGroupShown);
        }

        if ((dirty & 129L) != 0L) {
            ViewBindingAdapters.setOnClick(this.floatingActionButton, fabClicked);
            ViewBindingAdapters.setOnRefresh(this.swipeRefresh, pullToRefresh);
            PaginationRecyclerView.setPaginationListener(this.chatRecyclerView, paginationListener);
        }

        if ((dirty & 137L) != 0L) {
            // The error layout takes the raw Boolean, which may be null, while the list gets its
            // non-null inverse.
            ViewBindingAdapters.setVisible(this.errorState.getRoot(), errorStateShown);
            ViewBindingAdapters.setVisible(this.chatRecyclerView, Boolean.valueOf(listVisible));
        }

        if ((dirty & 128L) != 0L) {
            // The retry listener does not depend on the model, so it is set only on a full rebind.
            this.errorState.setRetryClickListener(this.retryClickListener);
        }

        if ((dirty & 131L) != 0L) {
            // The shimmer binding gets the same loading value whose inverse controls the error
            // frame.
            this.shimmerBinding.setIsLoading(loadingStateShown);
            ViewBindingAdapters.setVisible(this.errorContainer, Boolean.valueOf(errorContainerVisible));
        }

        if ((dirty & 193L) != 0L) {
            ViewBindingAdapters.setRefreshing(this.swipeRefresh, swipeToRefreshShown);
        }

        if ((dirty & 145L) != 0L) {
            PaginationRecyclerView.setPagination(this.chatRecyclerView, paginationEnabled);
        }

        // Runs pending bindings of the included layouts, including values set on them above.
        executeBindingsOn(this.shimmerBinding);
        executeBindingsOn(this.errorState);
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // The model is read at click time, so a retry reaches whichever model is bound then.
        // sourceId is not checked because only one callback, id 1, is created. With no model the
        // click does nothing.
        ChatListVM vm = this.viewModel;
        boolean hasVm = false;
        if (vm != null) {
            hasVm = true;
        }

        if (hasVm) {
            vm.onRetryClick();
        }
    }

    static {
        // Seven binding slots. The shimmer layout is included under the root (index 0) into slot
        // 5, and the error layout under the frame at slot 2 into slot 6; the last arrays hold
        // their layout resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_chat_list_shimmer"}, new int[]{5}, new int[]{2131558801});
        sIncludes.setIncludes(2, new String[]{"layout_chat_window_error_state"}, new int[]{6}, new int[]{2131558808});
        sViewsWithIds = null;
    }
}
