/*
 * Binds a ChatMessageVM to a chat bubble view made of a root container, message and timestamp
 * texts, and two included child bindings for the replied-to message and the reactions. setVm and
 * the observable callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of the bits under a lock and re-reads just the value groups whose masks match.
 * It pushes those values into views and child bindings, then runs the children's pending bindings.
 * Bit 0x1 is the vm, 0x2 the highlight flag, 0x4 the reactions, 0x8 the parent message, 0x10 vm
 * property 48, and 0x20 a full invalidate.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import databinding.LayoutChatMessageReactionsBinding;
import databinding.LayoutReplyParentMessageSelfMessageViewBinding;

public class ChatBubbleItemBinding extends SelfMessageItemBinding {

    /**
     * Seven slots for mapBindings: 0 is the root, 1 the constraint layout, 2 and 3 the message and
     * timestamp texts, 4 and 5 the included reply-parent and reactions bindings, and 6 the id-only
     * container.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The reactions layout is included under slot 0 and its binding lands in slot 5; the
        // reply-parent layout is included under slot 1 and lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_message_reactions"},
            new int[] {5},
            new int[] {com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, 
            new String[] {"layout_reply_parent_message_self_message_view"},
            new int[] {4},
            new int[] {com.app.dream11Pro.R.layout.layout_reply_parent_message_self_message_view});
        // Views found by id rather than by binding tag; chat_bubble_item_container goes to slot 6
        // and is not kept as a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }
    // views
    private final LinearLayout bubbleContainer;
    /**
     * Child binding; every invalidate, pending check, lifecycle owner and execution pass is
     * forwarded to it along with replyParentBinding.
     */
    private final LayoutChatMessageReactionsBinding reactionsBinding;

    public ChatBubbleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatBubbleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, used by onFieldChange as 0 vm, 1 highlight flag, 2 reactions and
        // 3 parent message.
        super(bindingComponent, root, 4
            , (LayoutReplyParentMessageSelfMessageViewBinding) bindings[4]
            , (LinkableCustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            );
        this.bubbleContainer = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate each view.
        this.bubbleContainer.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[5];
        setContainedBinding(this.reactionsBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.replyParentBinding);
        this.message.setTag(null);
        this.timestamp.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'ed: 0x20 is in every group mask (0x21, 0x33, 0x25), so
                // one pass rebinds everything and earlier bits add nothing.
                dirtyFlags = 0x20L;
        }
        replyParentBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or either child still has work; own flags are read under the
            // same lock the writers use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (6 == variableId) {
            setVm((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ChatMessageVM Vm) {
        // Observes the vm as slot 0, so its property changes arrive as localFieldId 0; this
        // replaces the listener on any previous vm.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 is in all three group masks, so a new vm rebinds text, highlight and
            // reactions.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        replyParentBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observable slot to its dirty bit; an unknown slot returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm(fieldId);
            case 1 :
                return onChangeMessageHighlight(fieldId);
            case 2 :
                return onChangeReactions(fieldId);
            case 3 :
                return onChangeParentMessage(fieldId);
        }
        return false;
    }
    private boolean onChangeVm(int fieldId) {
        // fieldId 0 means the whole vm changed and sets 0x1; property 48 sets only 0x10, which
        // only the highlight mask 0x33 contains; any other property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means changes arriving during this pass set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmIMessageMessage = null;
        java.lang.String vmIMessageReadableTimestamp = null;
        int vmTagID = 0;
        boolean vmMessageHighLightNeeded = false;
        boolean messageHighlightGet = false;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener vmViewLongPressListener = null;
        LinkableCustomTextView.OnLinkClickListener vmOnLinkClickListener = null;
        com.app.dream11.chat.viewmodels.ReplyToMessageVM vmParentMessageVM = null;
        com.app.dream11.chat.reaction.ChatReactionsVM vmReactions = null;
        android.animation.Animator.AnimatorListener vmAnimatorListener = null;
        androidx.databinding.ObservableBoolean vmIsMessageHighlight = null;
        long vmMessageHighlightDuration = 0;
        com.app.dream11.chat.viewmodels.ChatMessageVM vm = this.vm;
        int vmHightlightDrawble = 0;

        // 0x37 is the union of the three group masks below, so reads run only when at least one
        // group is dirty.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    // A null vm leaves every local at its default, so texts and listeners are set
                    // to null.
                    if (vm != null) {
                        // read vm.tagID
                        vmTagID = vm.getTagID();
                        // read vm.parentMessageVM
                        vmParentMessageVM = vm.getParentMessageVM();
                        // read vm.iMessage
                        com.app.dream11.chat.interfaces.IMessage vmIMessage = vm.getIMessage();
                        // read vm.viewLongPressListener
                        vmViewLongPressListener = vm.getViewLongPressListener();
                        // read vm.onLinkClickListener
                        vmOnLinkClickListener = vm.getOnLinkClickListener();


                        // A null iMessage leaves the message and timestamp texts null.
                        if (vmIMessage != null) {
                            // read vm.iMessage.message
                            vmIMessageMessage = vmIMessage.getMessage();
                            // read vm.iMessage.readableTimestamp
                            vmIMessageReadableTimestamp = vmIMessage.getReadableTimestamp();
                        }
                    }
            }
            // Example: a change to the highlight flag sets only 0x2, which matches 0x33 but not
            // 0x21 or 0x25, so only the highlight values are re-read and animateHighlight runs
            // again.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (vm != null) {
                        // read vm.messageHighLightNeeded
                        vmMessageHighLightNeeded = vm.isMessageHighLightNeeded();
                        // read vm.animatorListener
                        vmAnimatorListener = vm.getAnimatorListener();
                        // read vm.isMessageHighlight
                        vmIsMessageHighlight = vm.isMessageHighlight();
                        // read vm.hightlightDrawble
                        vmHightlightDrawble = vm.getHightlightDrawble();
                        // read vm.messageHighlightDuration
                        vmMessageHighlightDuration = vm.getMessageHighlightDuration();
                    }
                    // Re-registers the current highlight observable as slot 1 on each such pass,
                    // so a new vm's flag takes over the listener.
                    updateRegistration(1, vmIsMessageHighlight);

                    if (vmIsMessageHighlight != null) {
                        // read vm.isMessageHighlight.get()
                        messageHighlightGet = vmIsMessageHighlight.get();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.reactions
                        vmReactions = vm.getReactions();
                    }
                    // Registers the reactions as slot 2, so their changes set 0x4 and push them to
                    // the reactions binding again.
                    updateRegistration(2, vmReactions);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ChatBindingAdapters.setLongPressListener(this.bubbleContainer, vmViewLongPressListener);
            ChatBindingAdapters.setViewTag(this.bubbleContainer, vm, vmTagID);
            this.replyParentBinding.setParentMessageVM(vmParentMessageVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, vmIMessageMessage);
            LinkTextBindingAdapters.setOnLinkClickListener(this.message, vmOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, vmIMessageReadableTimestamp);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Two color resources resolved from the container are passed along with the highlight
            // values read above.
            ChatBindingAdapters.animateHighlight(this.bubbleContainer, getColorFromResource(this.bubbleContainer, 2131099702), getColorFromResource(this.bubbleContainer, 2131100810), vmMessageHighlightDuration, vmMessageHighLightNeeded, vmAnimatorListener, messageHighlightGet, vmHightlightDrawble);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.reactionsBinding.setReactions(vmReactions);
        }
        // Children run after this pass has pushed their new values, so they render in the same
        // frame of work.
        executeBindingsOn(replyParentBinding);
        executeBindingsOn(reactionsBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
