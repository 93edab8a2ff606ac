/*
 * Binds a ChatMessageVM for a self-sent image message to its inflated views and two included child
 * bindings. It observes the model and two of the model's observables. Every change, whether
 * through onFieldChange or setMessageVM, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags under the object lock and refreshes only the
 * view groups whose mask overlaps them. Bit 0x40, set by invalidateAll, is in every mask and
 * forces a full refresh.
 */
package app;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

import databinding.LayoutChatMessageReactionsBinding;
import databinding.LayoutReplyParentMessageSelfMessageViewBinding;
import o.ChatBindingAdapters;
import o.ChatMessageBindingAdapters;
import o.DimensionUtils;
import o.ImageBindingAdapters;
import o.LinkBindingAdapters;

public class SelfImageMessageBindingImpl extends SelfImageMessageBinding
{
    private static final SparseIntArray includedViewIds;
    /**
     * Declares the two includes: the reactions layout goes to array slot 8 under view slot 0, and
     * the reply-parent layout goes to slot 7 under view slot 1. The size 9 matches the array
     * length passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Pending-change bits: 0x1 messageVM, 0x2 its highlight observable, 0x4 its reactions, 0x8,
     * 0x10 and 0x20 field ids 48, 19 and 70 of messageVM, and 0x40 full invalidation.
     */
    private long dirtyFlags;
    private final LinearLayout messageContainer;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final LinearLayout replyContainer;
    private final LayoutReplyParentMessageSelfMessageViewBinding replyParentBinding;
    private final CustomTextView timestampView;
    
    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(9)).setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 8 }, new int[] { 2131558802 });
        includedLayouts.setIncludes(1, new String[] { "layout_reply_parent_message_self_message_view" }, new int[] { 7 }, new int[] { 2131558829 });
        // With no id table, only tagged views and the includes populate the binding array.
        includedViewIds = null;
    }
    
    public SelfImageMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree and returns a 9-element array indexed by binding tag,
        // which the private constructor casts slot by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, SelfImageMessageBindingImpl.includedLayouts, SelfImageMessageBindingImpl.includedViewIds));
    }
    
    private SelfImageMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots 4, 2, 5 and 6 become the superclass bubble, image, text and timestamp views. Slots
        // 0, 1, 3, 7 and 8 are kept here. The 3 is the count of observable local ids, 0 to 2.
        super(dataBindingComponent, view, 3, (ChatBubbleLayout)array[4], (ImageView)array[2], (LinkableCustomTextView)array[5], (CustomTextView)array[6]);
        // This -1 is immediately replaced by invalidateAll at the end of the constructor, which
        // sets 0x40 and requests the first rebind.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        super.chatBubble.setTag(null);
        super.messageImage.setTag(null);
        (this.messageContainer = (LinearLayout)array[0]).setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding)array[8];
        // Marks the include as contained, so rebinds it requests are routed through this binding.
        this.setContainedBinding(this.reactionsBinding);
        this.replyContainer = (LinearLayout)array[1];
        this.replyContainer.setTag(null);
        this.replyParentBinding = (LayoutReplyParentMessageSelfMessageViewBinding)array[7];
        this.setContainedBinding(this.replyParentBinding);
        this.timestampView = (CustomTextView)array[3];
        this.timestampView.setTag(null);
        super.messageText.setTag(null);
        super.messageTimestamp.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Handles local id 1, the highlight ObservableBoolean. Its set() reports field id 0, which
     * marks bit 0x2.
     */
    private boolean onChangeMessageHighlight(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Handles local id 2, the reactions model. Only field id 0 marks 0x4; any other id returns
     * false and schedules nothing.
     */
    private boolean onChangeReactions(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Handles local id 0, the messageVM itself, and splits field ids so a change refreshes only
     * what it affects. Id 0 sets 0x1, which is in every mask. Id 48 sets 0x8 (highlight group), 19
     * sets 0x10 (reply clickability) and 70 sets 0x20 (image URL).
     */
    private boolean onChangeMessageVM(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 48) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 19) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 70) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long n;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every group in this pass uses the same model even if setMessageVM runs
        // meanwhile.
        final ChatMessageVM messageVM = super.messageVM;
        ChatReactionsVM reactions = null;
        // bubble visibility follows the file comment visibility
        boolean bubbleVisible = false;
        boolean isFileExits = false;
        long messageHighlightDuration;
        IMessageViewTouchListener viewLongPressListener;
        IMessageViewTouchListener imageViewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        String readableTimestamp;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String shareImageUrl;
        Animator.AnimatorListener animatorListener;
        int tagID;
        int hightlightDrawble;
        boolean messageHighLightNeeded;
        boolean timestampVisible;
        boolean highlighted;
        // 0x7F covers every bit. When none is set, all locals keep their empty defaults and only
        // the child bindings run.
        if ((n & 0x7FL) != 0L) {
            boolean fileCommentMessageVisibility;
            // The 0x41 group runs when messageVM is replaced or on full invalidation. A null model
            // yields null text and listeners and tag 0. Example: fileCommentMessageVisibility true
            // shows the bubble and hides timestampView.
            if ((n & 0x41L) != 0L) {
                IMessage iMessage;
                if (messageVM != null) {
                    tagID = messageVM.getTagID();
                    parentMessageVM = messageVM.getParentMessageVM();
                    iMessage = messageVM.getIMessage();
                    viewLongPressListener = messageVM.getViewLongPressListener();
                    fileCommentMessageVisibility = messageVM.getFileCommentMessageVisibility();
                    imageViewLongPressListener = messageVM.getImageViewLongPressListener();
                    onLinkClickListener = messageVM.getOnLinkClickListener();
                }
                else {
                    parentMessageVM = null;
                    iMessage = null;
                    viewLongPressListener = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    fileCommentMessageVisibility = false;
                }
                timestampVisible = !fileCommentMessageVisibility;
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
                else {
                    readableTimestamp = null;
                    message = null;
                }
            }
            else {
                parentMessageVM = null;
                readableTimestamp = null;
                viewLongPressListener = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                message = null;
                tagID = 0;
                fileCommentMessageVisibility = false;
                timestampVisible = false;
            }
            // The 0x4B group also fires on field 48 or a highlight toggle (0x2). So flipping the
            // ObservableBoolean reruns only animateHighlight, not text or image.
            if ((n & 0x4BL) != 0L) {
                ObservableBoolean messageHighlight;
                if (messageVM != null) {
                    messageHighLightNeeded = messageVM.isMessageHighLightNeeded();
                    animatorListener = messageVM.getAnimatorListener();
                    messageHighlight = messageVM.isMessageHighlight();
                    hightlightDrawble = messageVM.getHightlightDrawble();
                    messageHighlightDuration = messageVM.getMessageHighlightDuration();
                }
                else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                // Re-registering on each pass moves the observer to whichever ObservableBoolean
                // the model now returns; passing null unregisters the previous one.
                this.updateRegistration(1, messageHighlight);
                highlighted = messageHighlight != null ? messageHighlight.get() : false;
            }
            else {
                messageHighlightDuration = 0L;
                animatorListener = null;
                highlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // isFileExits stays false for a null model, and it is consumed only under this same
            // 0x51 mask.
            if ((n & 0x51L) != 0L && messageVM != null) {
                isFileExits = messageVM.isFileExits();
            }
            // Example: after field 70 changes, n is 0x20, so 0x61 matches and the URL reloads
            // while the 0x41 and 0x4B groups are skipped.
            shareImageUrl = (n & 0x61L) != 0L && messageVM != null ? messageVM.getShareImageUrl() : null;
            if ((n & 0x45L) != 0L) {
                if (messageVM != null) {
                    reactions = messageVM.getReactions();
                }
                // Same re-registration rule as the highlight observable, under local id 2.
                this.updateRegistration(2, reactions);
            }
            // Assigned only inside the dirty branch, so the bubble binds as hidden if this group
            // was clean, though it is then not written anyway.
            bubbleVisible = fileCommentMessageVisibility;
        }
        else {
            messageHighlightDuration = 0L;
            viewLongPressListener = null;
            imageViewLongPressListener = null;
            parentMessageVM = null;
            readableTimestamp = null;
            message = null;
            onLinkClickListener = null;
            shareImageUrl = null;
            animatorListener = null;
            tagID = 0;
            hightlightDrawble = 0;
            messageHighLightNeeded = false;
            timestampVisible = false;
            highlighted = false;
        }
        // readableTimestamp feeds both timestampView and messageTimestamp, but only
        // timestampView's visibility is driven here.
        if ((n & 0x41L) != 0L) {
            ChatBindingAdapters.setVisible(super.chatBubble, bubbleVisible);
            ChatBindingAdapters.setLongPressListener(this.messageContainer, viewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.messageContainer, messageVM, tagID);
            ChatBindingAdapters.setLongPressListener(this.replyContainer, imageViewLongPressListener);
            this.replyParentBinding.setParentMessageVM(parentMessageVM);
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
            ChatBindingAdapters.setVisible(this.timestampView, timestampVisible);
            TextViewBindingAdapter.setText(super.messageText, message);
            LinkBindingAdapters.setOnLinkClickListener(super.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(super.messageTimestamp, readableTimestamp);
        }
        if ((n & 0x61L) != 0x0L) {
            // Both drawable arguments are the same upload loader. The last argument is 8dp
            // converted to pixels with the root context and truncated to int.
            ImageBindingAdapters.loadImage(super.messageImage, shareImageUrl, AppCompatResources.getDrawable(super.messageImage.getContext(), R.drawable.chat_image_upload_loader), AppCompatResources.getDrawable(super.messageImage.getContext(), R.drawable.chat_image_upload_loader), (int)DimensionUtils.dpToPx(this.getRoot().getContext(), 8.0f));
        }
        if ((n & 0x4BL) != 0x0L) {
            final LinearLayout messageContainer = this.messageContainer;
            // Both colours are resolved from resources on every highlight pass. With a null model,
            // this receives duration 0, no listener and highlighted false.
            ChatMessageBindingAdapters.animateHighlight(messageContainer, getColorFromResource(messageContainer, 2131099702), getColorFromResource(this.messageContainer, 2131100810), messageHighlightDuration, messageHighLightNeeded, animatorListener, highlighted, hightlightDrawble);
        }
        if ((n & 0x45L) != 0x0L) {
            this.reactionsBinding.setReactionsVM(reactions);
        }
        if ((n & 0x51L) != 0x0L) {
            this.replyContainer.setClickable(isFileExits);
        }
        // The includes execute on every pass, even when this binding's own flags were empty, so
        // their pending changes flush here.
        this.executeBindingsOn(this.replyParentBinding);
        this.executeBindingsOn(this.reactionsBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock executeBindings uses to clear them; then either
        // include with unflushed work also counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but since 0x40 lies in every mask, all groups refresh. The
            // includes are invalidated before a single rebind request.
            this.dirtyFlags = 64L;
        }
        this.replyParentBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Dispatches by the local id given to updateRegistration. Returning true makes data
        // binding schedule a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeReactions(n2);
            }
            case 1: {
                return this.onChangeMessageHighlight(n2);
            }
            case 0: {
                return this.onChangeMessageVM(n2);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both includes the same lifecycle owner as this binding.
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    public void setMessageVM(final ChatMessageVM messageVM) {
        // Swaps the observer on local id 0 to the new model, then sets 0x1 so every view group
        // rebinds, notifies variable 6 and requests a rebind.
        this.updateRegistration(0, messageVM);
        super.messageVM = messageVM;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only id 6, the variable setMessageVM notifies, is accepted. Other ids return false, and
        // a non-ChatMessageVM value for id 6 throws ClassCastException.
        if (6 == n) {
            this.setMessageVM((ChatMessageVM)o);
            return true;
        }
        return false;
    }
}
