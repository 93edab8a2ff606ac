/*
 * Binds a ChatListViewModel to a chat list screen made of a root layout, a recycler view of chat
 * items, a no-chats message and an included contact-sync band. Setting vm, or a change in one of
 * its observed fields, sets bits in dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the view-model values whose bits are set,
 * re-registers their observers and pushes the values to the views through binding adapters. Clicks
 * on the empty-message layout and on the band's sync button come back through onCallbackClick,
 * which forwards them to the view model's callbacks.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class ChatListItemBinding extends ChatListBinding implements ClickListenerAdapter.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0 and its binding is stored in slot 3 of the
        // seven-slot bindings array.
        INCLUDES.setIncludes(0, new String[]{"layout_chat_list_contact_sync_band"}, new int[]{3}, new int[]{com.garmeza.chat.R.layout.layout_chat_list_contact_sync_band});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.garmeza.chat.R.id.chat_list_main_layout, 4);
        VIEW_IDS.put(com.garmeza.chat.R.id.chat_list_recycler_view, 5);
        VIEW_IDS.put(com.garmeza.chat.R.id.no_chats_message_main_layout, 6);
    }
    /**
     * Bit map: 0x1 empty-message visibility, 0x2 local field 1, 0x4 show-band flag, 0x8 layout
     * visibility, 0x10 chat items, 0x20 status text, 0x40 vm itself, 0x80 full invalidation. Every
     * mask tested in executeBindings includes 0x40 and 0x80, so a new vm or invalidateAll
     * refreshes every group.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Tagged with source id 1, this listener goes on the no-chats layout; the one below has id 2
     * and goes to the contact-sync band.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the six ids that onFieldChange routes.
        super(bindingComponent, root, 6
                , (ContactSyncBandBinding) bindings[3], (DreamRecyclerView) bindings[2]
                , (D11TextView) bindings[1]
        );
        // Registering the included band lets its own pending bindings be run and checked together
        // with this one.
        setContainedBinding(contactSyncBand);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags on the bound views stops them from being matched again when
        // views are mapped.
        rootLayout.setTag(null);
        chatListRecyclerView.setTag(null);
        noChatsMessageMainLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListenerAdapter(this, 1);
        secondClickListener = new ClickListenerAdapter(this, 2);
        // Starts with only bit 0x80 set, so the first pass does the one-time listener and
        // layout-manager setup as well as every value group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, which is enough because 0x80 lies inside every group
                // mask.
                dirtyFlags = 0x80L;
        }
        contactSyncBand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included band counts too, so a pending rebind there keeps this binding pending even
        // when its own flags are zero.
        if (contactSyncBand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 11, so the caller can tell that this layout has no
        // such variable.
        boolean variableSet = true;
        // 11 is the variable id of vm
        if (11 == variableId) {
            setVm((ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ChatListViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x40 makes the next executeBindings re-read every vm-derived value and move each
            // observer registration onto the new model's fields.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included band observe on the same lifecycle.
        contactSyncBand.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateRegistration in executeBindings,
        // for example 4 for the chat item list and 5 for the status text.
        switch (localFieldId) {
            case 0 :
                return handleChange0(fieldId);
            case 1 :
                return handleChange1(fieldId);
            case 2 :
                return handleChange2(fieldId);
            case 3 :
                return handleChange3(fieldId);
            case 4 :
                return handleChange4(fieldId);
            case 5 :
                return handleChange5(fieldId);
        }
        // An unknown slot returns false, which requests no rebind.
        return false;
    }
    // fieldId 0 means that every property of the observable changed
    private boolean handleChange0(int fieldId) {
        // Returning true makes the base class request a rebind; any other fieldId leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleChange1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean handleChange2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean handleChange3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean handleChange4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean handleChange5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatListViewModel vm = this.vm;
        java.lang.String vmStatusTextGet = null;
        java.lang.Boolean vmEmptyMessageVisibleGet = null;
        java.lang.Boolean vmLayoutVisibleGet = null;
        StatusType vmStatusType = null;
        boolean vmShowContactSyncBandGet = false;
        ChatItemBinder vmItemBinder = null;
        androidx.databinding.ObservableList vmChatItems = null;

        // 0xfd covers every bit except 0x2, so a change reported only on slot 1 reads no values
        // here. Example: a status-text change sets 0x20; 0x20 & 0xe0 is non-zero, so only the
        // status group re-reads and only applyStatus runs below.
        if ((dirtyFlags & ((0xfdL))) != 0) {

            if ((dirtyFlags & ((0xd0L))) != 0) {

                if (vm != null) {
                    // read vm.getItemBinder()
                    vmItemBinder = vm.getItemBinder();
                    // read vm.getChatItems()
                    vmChatItems = vm.getChatItems();
                }
                // Registration runs even when vm is null, and the null list then takes slot 4's
                // place, so a replaced model's list stops notifying this binding.
                updateRegistration(4, vmChatItems);
            }
            if ((dirtyFlags & ((0xc1L))) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmEmptyMessageVisible = null;

                if (vm != null) {
                    // read vm.getEmptyMessageVisible()
                    vmEmptyMessageVisible = vm.getEmptyMessageVisible();
                }
                // When vm is null the visibility stays null and setVisible receives null.
                updateRegistration(0, vmEmptyMessageVisible);

                if (vmEmptyMessageVisible != null) {
                    // read vm.getEmptyMessageVisible().get()
                    vmEmptyMessageVisibleGet = vmEmptyMessageVisible.get();
                }
            }
            if ((dirtyFlags & ((0xc4L))) != 0) {
                androidx.databinding.ObservableBoolean vmShowContactSyncBand = null;

                if (vm != null) {
                    // read vm.getShowContactSyncBand()
                    vmShowContactSyncBand = vm.getShowContactSyncBand();
                }
                updateRegistration(2, vmShowContactSyncBand);

                if (vmShowContactSyncBand != null) {
                    // read vm.getShowContactSyncBand().get()
                    vmShowContactSyncBandGet = vmShowContactSyncBand.get();
                }
            }
            if ((dirtyFlags & ((0xc8L))) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmLayoutVisible = null;

                if (vm != null) {
                    // read vm.getLayoutVisible()
                    vmLayoutVisible = vm.getLayoutVisible();
                }
                updateRegistration(3, vmLayoutVisible);

                if (vmLayoutVisible != null) {
                    // read vm.getLayoutVisible().get()
                    vmLayoutVisibleGet = vmLayoutVisible.get();
                }
            }
            if ((dirtyFlags & ((0xe0L))) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmStatusText = null;

                // The status type is read only together with the text and has no observer, so a
                // change to it alone triggers no rebind.
                if (vm != null) {
                    // read vm.getStatusType()
                    vmStatusType = vm.getStatusType();
                    // read vm.getStatusText()
                    vmStatusText = vm.getStatusText();
                }
                updateRegistration(5, vmStatusText);

                if (vmStatusText != null) {
                    // read vm.getStatusText().get()
                    vmStatusTextGet = vmStatusText.get();
                }
            }
        }
        // Runs only after invalidateAll, because setVm sets 0x40 and never 0x80, so listeners and
        // the layout manager are attached once and not on every model change.
        if ((dirtyFlags & ((0x80L))) != 0) {
            this.contactSyncBand.setOnSyncClick(secondClickListener);
            LayoutManagerBindings.setLayoutManager(this.chatListRecyclerView, LayoutManagers.linear(1, false));
            this.noChatsMessageMainLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & ((0xc4L))) != 0) {
            // With no vm or no flag the band gets false.
            this.contactSyncBand.setShowBand(java.lang.Boolean.valueOf(vmShowContactSyncBandGet));
        }
        if ((dirtyFlags & ((0xc8L))) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, vmLayoutVisibleGet);
        }
        if ((dirtyFlags & ((0xe0L))) != 0) {
            // Text and status type go to the root layout in a single call, so both come from the
            // same read.
            ViewBindingAdapters.applyStatus(this.rootLayout, vmStatusTextGet, vmStatusType);
        }
        if ((dirtyFlags & ((0xd0L))) != 0) {
            // A null binder or list is passed on as it stands when vm is null.
            RecyclerViewBindingAdapters.setItems(this.chatListRecyclerView, vmItemBinder, vmChatItems, null, null, null, null);
        }
        if ((dirtyFlags & ((0xc1L))) != 0) {
            ViewBindingAdapters.setVisible(this.noChatsMessageMainLayout, vmEmptyMessageVisibleGet);
        }
        // Runs after this layout's own values are set, so the band's show flag set above is
        // applied in the same pass.
        executeBindingsOn(contactSyncBand);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from the no-chats layout. The vm field is copied into a local once,
            // so a concurrent setVm cannot swap it between the null check and the call.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmNotNull = false;
                // vm
                ChatListViewModel vm = this.vm;
                // vm.getCallbacks() != null
                boolean vmCallbacksNotNull = false;
                // vm.getCallbacks()
                ChatListViewModel.Callbacks vmCallbacks = null;


                // With no vm or no callbacks the click is dropped silently.
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    vmCallbacks = vm.getCallbacks();

                    vmCallbacksNotNull = (vmCallbacks) != (null);
                    if (vmCallbacksNotNull) {

                        vmCallbacks.onEmptyMessageClick();
                    }
                }
                break;
            }
            // Source 2 comes from the band's sync button and follows the same null-guarded path,
            // ending in onContactSyncClick.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmNotNull = false;
                // vm
                ChatListViewModel vm = this.vm;
                // vm.getCallbacks() != null
                boolean vmCallbacksNotNull = false;
                // vm.getCallbacks()
                ChatListViewModel.Callbacks vmCallbacks = null;


                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    vmCallbacks = vm.getCallbacks();

                    vmCallbacksNotNull = (vmCallbacks) != (null);
                    if (vmCallbacksNotNull) {

                        vmCallbacks.onContactSyncClick();
                    }
                }
                break;
            }
        }
    }
}
