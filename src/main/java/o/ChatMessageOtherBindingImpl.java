/*
 * Binds one chat message shown on the receiving side to its row views, driven by a ChatMessageVM
 * and two included layouts, one for the replied-to message and one for reactions. A 64-bit dirty
 * mask records what changed: observable callbacks and setMessageVM set bits, and executeBindings
 * snapshots and clears the mask, recomputes only the values whose bits are set and writes them to
 * views under the same masks. The view model, its highlight flag, its reactions object and the
 * reaction count each occupy a registration slot, so their changes flow back through
 * onFieldChange. A tap on the profile image is routed through onCallbackClick to the message
 * handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.OnClickCallback;
import databinding.LayoutChatMessageReactionsBinding;
import databinding.LayoutReplyParentMessageOtherMessageViewBinding;

/**
 * Generated-style data binding for the chat message row of another user; it also acts as the click
 * listener for the profile image through OnClickCallback.
 */
public class ChatMessageOtherBindingImpl extends ChatMessageOtherBinding implements OnClickCallback.Listener {

    /**
     * Describes the two included sub-layouts, which mapBindings instantiates as child bindings at
     * slots 11 and 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings gets no extra id-to-slot table for this layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final CustomTextView dateView;
    /**
     * Single click callback with source id 1; it is attached to the profile image on a full
     * rebind.
     */
    private final View.OnClickListener mCallback1;
    private final FrameLayout reactionsContainer;

    private final LinearLayout layoutContainer;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final LayoutReplyParentMessageOtherMessageViewBinding replyParentBinding;
    /**
     * Bits 1 to 128 mark individual observed changes and 256 marks a full rebind; the constructor
     * replaces the initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a 13-slot array: slots 0 to 10 are views, and slots 11 and
     * 12 are the included bindings.
     */
    public ChatMessageOtherBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private ChatMessageOtherBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 4 as the count of local observable slots, matching registration ids 0 to 3 used
        // in onFieldChange, and hands the view slots to the superclass fields.
        super(component, view, 4, (ChatBubbleLayout) bindings[8], (CircularImageView) bindings[2], (ImageView) bindings[6], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[9], (CustomTextView) bindings[10], (CustomTextView) bindings[4]);
        // Clearing each view's tag removes the binding marker left in the layout so these views
        // are not treated as unbound.
        this.messageView.setTag(null);
        this.profileImageView.setTag(null);
        this.sharedImageView.setTag(null);
        this.contentLayout.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.reactionsContainer = (FrameLayout) bindings[1];
        this.reactionsContainer.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[12];
        // Registering the included binding as contained lets this binding propagate lifecycle and
        // pending-binding checks to it.
        this.setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[5]).setTag(null);
        this.replyParentBinding = (LayoutReplyParentMessageOtherMessageViewBinding) bindings[11];
        this.setContainedBinding(this.replyParentBinding);
        this.dateView = (CustomTextView) bindings[7];
        this.dateView.setTag(null);
        this.messageTextView.setTag(null);
        this.messageTimestampTextView.setTag(null);
        this.senderNameTextView.setTag(null);
        // Tags the root so the binding can later be looked up from this view.
        this.setRootTag(view);
        // Created once so the same listener instance is reused on every rebind.
        this.mCallback1 = new OnClickCallback(this, 1);
        // Schedules the first full bind, so every view gets a value before it is first drawn.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 256 forces every guarded block in executeBindings to run, because
            // every mask used there includes 256.
            this.mDirtyFlags = 256L;
        }

        // The included bindings are invalidated as well, so a full rebind also refreshes the reply
        // preview and reactions layouts.
        this.replyParentBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding still needs
     * to bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.replyParentBinding.hasPendingBindings()) {
            return true;
        } else if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 6 is accepted and routed to setMessageVM; any other id returns false so the
     * caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (6 == variableId) {
            this.setMessageVM((ChatMessageVM) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setMessageVM(@Nullable ChatMessageVM messageVM) {
        // Registers the view model in slot 3, replacing any previous registration, so its property
        // changes arrive in onMessageChanged.
        this.updateRegistration(3, messageVM);
        this.messageVM = messageVM;
        synchronized (this) {
            // Bit 8 triggers recomputation of every value read from the view model, because each
            // mask in executeBindings includes 8.
            this.mDirtyFlags |= 8L;
        }

        // Announces variable id 6 as changed, for anything observing this binding itself.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from registration slot 0 to 3 to the handler that sets that slot's dirty
     * bit; a true result tells the framework a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onMessageHighlightChanged(fieldId);
            case 1:
                return this.onReactionCountChanged(fieldId);
            case 2:
                return this.onReactionsChanged(fieldId);
            case 3:
                return this.onMessageChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the reaction count field; bit 2 reruns the bottom padding of the reactions
     * container.
     */
    private boolean onReactionCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds the reactions object; bit 4 reruns the reactions block and passes the object on
     * to the included binding.
     */
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    // Each observed property of the message view model has its own dirty bit.
    private boolean onMessageChanged(int fieldId) {
        // Field id 0 marks the whole view model changed with bit 8, which reruns every
        // view-model-derived block.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives while binding sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatMessageVM messageVM = this.messageVM;
        float reactionsPaddingBottom = 0.0F;
        long messageHighlightDuration;
        int profilePicVisibility;
        String shareImageUrl;
        String readableTimestamp;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        boolean fileCommentMessageVisibility;
        IMessageViewTouchListener imageViewLongPressListener;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        boolean showUserTeamName;
        String profilePicUrl;
        boolean dateVisible;
        int hightlightDrawble;
        int tagID;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlighted;
        ChatReactionsVM reactions;
        // Mask 511 covers bits 1 to 256; if none is set, the defaults below are computed and no
        // view write runs.
        if ((dirtyFlags & 511L) != 0L) {
            // Mask 264 is bits 256 or 8, a full rebind or a new view model; when only a narrower
            // bit such as 16 is set, this block is skipped and its placeholder nulls are never
            // written, because each write below uses the same mask.
            if ((dirtyFlags & 264L) != 0L) {
                IMessage iMessage;
                // A null view model yields null text and listeners, tag 0 and a hidden comment
                // message, which clears the views of the row.
                if (messageVM != null) {
                    iMessage = messageVM.getIMessage();
                    imageViewLongPressListener = messageVM.getImageViewLongPressListener();
                    onLinkClickListener = messageVM.getOnLinkClickListener();
                    tagID = messageVM.getTagID();
                    parentMessageVM = messageVM.getParentMessageVM();
                    viewLongPressListener = messageVM.getViewLongPressListener();
                    fileCommentMessageVisibility = messageVM.getFileCommentMessageVisibility();
                } else {
                    iMessage = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    fileCommentMessageVisibility = false;
                }

                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    message = null;
                    senderName = null;
                }

                // The message view and the date view are shown in opposite states: when
                // fileCommentMessageVisibility is true, the date is hidden, and when it is false,
                // the date is shown.
                dateVisible = !fileCommentMessageVisibility;
                // With no sender, the URL is null and the profile image falls back to the default
                // drawable passed to loadImage.
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                readableTimestamp = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                tagID = 0;
                parentMessageVM = null;
                viewLongPressListener = null;
                fileCommentMessageVisibility = false;
                profilePicUrl = null;
                message = null;
                senderName = null;
                dateVisible = false;
            }

            // Mask 281 is bits 256, 16, 8 or 1, so both a new view model and a toggle of the
            // highlight observable recompute the highlight inputs.
            if ((dirtyFlags & 281L) != 0L) {
                ObservableBoolean messageHighlight;
                if (messageVM != null) {
                    messageHighlight = messageVM.isMessageHighlight();
                    hightlightDrawble = messageVM.getHightlightDrawble();
                    messageHighlightDuration = messageVM.getMessageHighlightDuration();
                    messageHighLightNeeded = messageVM.isMessageHighLightNeeded();
                    animatorListener = messageVM.getAnimatorListener();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                }

                // Re-registering slot 0 on each run follows the view model if it returns a
                // different ObservableBoolean, and it drops the old one.
                this.updateRegistration(0, messageHighlight);
                // A missing highlight observable counts as not highlighted.
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0L;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
                animatorListener = null;
            }

            // Mask 296 is bits 256, 32 or 8.
            long profilePicFlags = dirtyFlags & 296L;
            if (profilePicFlags != 0L) {
                boolean showProfilePic;
                if (messageVM != null) {
                    showProfilePic = messageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }

                if (profilePicFlags != 0L) {
                    dirtyFlags |= showProfilePic ? 4096L : 2048L;
                }

                // 4 is View.INVISIBLE, 0 is View.VISIBLE
                if (!showProfilePic) {
                    profilePicVisibility = 4;
                } else {
                    profilePicVisibility = 0;
                }
            } else {
                profilePicVisibility = 0;
            }

            // Mask 270 is bits 256, 8, 4 or 2: a new view model, a new reactions object or a
            // changed count.
            long reactionFlags = dirtyFlags & 270L;
            if (reactionFlags != 0L) {
                if (messageVM != null) {
                    reactions = messageVM.getReactions();
                } else {
                    reactions = null;
                }

                // Slots 2 and 1 are re-registered on each run, so a change to the reactions object
                // or to its count field each triggers this block again.
                this.updateRegistration(2, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }

                this.updateRegistration(1, count);
                // safeUnbox turns a null count into 0, so no count field or a null value counts as
                // no reactions; a count of 3 gives true.
                boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0;
                if (reactionFlags != 0L) {
                    dirtyFlags |= hasReactions ? 1024L : 512L;
                }

                // Picks between two dimension resources for the container's bottom padding
                // depending on whether any reaction exists.
                reactionsPaddingBottom = this.reactionsContainer.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
            } else {
                reactions = null;
            }

            // Each of these two values is read only when its own bit (64 or 128), bit 8 or bit 256
            // is set; otherwise it keeps its default and is not written.
            showUserTeamName = (dirtyFlags & 328L) != 0L && messageVM != null ? messageVM.getShowUserTeamName() : false;
            shareImageUrl = (dirtyFlags & 392L) != 0L && messageVM != null ? messageVM.getShareImageUrl() : null;
        } else {
            // With no relevant bit set, every value gets a default; none of them is written
            // because every write below is guarded by a mask within 511.
            messageHighlightDuration = 0L;
            profilePicVisibility = 0;
            shareImageUrl = null;
            readableTimestamp = null;
            message = null;
            viewLongPressListener = null;
            parentMessageVM = null;
            fileCommentMessageVisibility = false;
            imageViewLongPressListener = null;
            onLinkClickListener = null;
            senderName = null;
            showUserTeamName = false;
            profilePicUrl = null;
            dateVisible = false;
            hightlightDrawble = 0;
            tagID = 0;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlighted = false;
            reactions = null;
            reactionsPaddingBottom = 0.0F;
        }

        if ((dirtyFlags & 264L) != 0L) {
            ChatBindingAdapters.setVisible(this.messageView, fileCommentMessageVisibility);
            // The same default profile drawable is passed twice, covering both slots loadImage
            // takes for a missing image.
            ImageBindingAdapters.loadImage(this.profileImageView, profilePicUrl,
                    AppCompatResources.getDrawable(this.profileImageView.getContext(), R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImageView.getContext(), R.drawable.ic_one_to_one_default_profile),
                    false, null, null, null);
            ChatBindingAdapters.setLongPressListener(this.contentLayout, imageViewLongPressListener);
            ChatBindingAdapters.setLongPressListener(this.layoutContainer, viewLongPressListener);
            // The tag stored on the row uses the view model and tagID; tagID is 0 when there is no
            // view model.
            ChatBindingAdapters.setMessageTag(this.layoutContainer, messageVM, tagID);
            // Passing the parent message view model to the included reply binding marks it dirty;
            // the executeBindingsOn call at the end applies it in the same pass.
            this.replyParentBinding.setViewModel(parentMessageVM);
            TextViewBindingAdapter.setText(this.dateView, readableTimestamp);
            ChatBindingAdapters.setVisible(this.dateView, dateVisible);
            TextViewBindingAdapter.setText(this.messageTextView, message);
            LinkBindingAdapters.setOnLinkClickListener(this.messageTextView, onLinkClickListener);
            // The readable timestamp fills both the date view and the inline timestamp;
            // dateVisible decides whether the date view is shown.
            TextViewBindingAdapter.setText(this.messageTimestampTextView, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameTextView, senderName);
        }

        // The click listener is attached only on a full rebind, since it is a fixed instance that
        // never changes.
        if ((256L & dirtyFlags) != 0L) {
            this.profileImageView.setOnClickListener(this.mCallback1);
        }

        if ((296L & dirtyFlags) != 0L) {
            this.profileImageView.setVisibility(profilePicVisibility);
        }

        // Shared images load with the upload loader drawable as both fallbacks and 8 dp converted
        // to pixels as the last argument.
        if ((392L & dirtyFlags) != 0L) {
            ImageBindingAdapters.loadImage(this.sharedImageView, shareImageUrl,
                    AppCompatResources.getDrawable(this.sharedImageView.getContext(), R.drawable.chat_image_upload_loader),
                    AppCompatResources.getDrawable(this.sharedImageView.getContext(), R.drawable.chat_image_upload_loader),
                    (int) DimensionUtils.dpToPx(this.getRoot().getContext(), 8.0F));
        }

        if ((dirtyFlags & 281L) != 0L) {
            LinearLayout layout = this.layoutContainer;
            // Both highlight colours come from resources on the row container; the adapter
            // receives the duration, whether highlighting is needed, the listener, the current
            // highlight state and the highlight drawable.
            ChatBindingAdapters.animateHighlight(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.layoutContainer, 2131100810), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, hightlightDrawble);
        }

        // Mask 270 matches the mask under which the padding was computed, so a count change alone
        // updates the padding.
        if ((270L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.reactionsContainer, reactionsPaddingBottom);
        }

        // Mask 268 omits the count bit 2: a count change only alters padding here, while the same
        // reactions object is already held by the included binding.
        if ((dirtyFlags & 268L) != 0L) {
            this.reactionsBinding.setReactions(reactions);
        }

        // The sender name is shown or hidden by showUserTeamName, while its text comes from the
        // 264 block.
        if ((dirtyFlags & 328L) != 0L) {
            ChatBindingAdapters.setVisible(this.senderNameTextView, showUserTeamName);
        }

        // Included bindings run last, after they have received their new view models in this pass.
        executeBindingsOn(this.replyParentBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    /**
     * sourceId is not checked because mCallback1, id 1, is the only callback created.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ChatMessageVM messageVM = this.messageVM;
        // Each link in the chain may be null: with no view model, handler or message, the tap does
        // nothing.
        if (messageVM != null) {
            IMessageHandler messageHandler = messageVM.getMessageHandler();
            if (messageHandler != null) {
                IMessage iMessage = messageVM.getIMessage();
                if (iMessage != null) {
                    // Opens the sender's profile using the sender id and team name from the
                    // current message.
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }

    static {
        // Thirteen slots match the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // View slot 3, the content layout, hosts the reactions layout, bound into slot 12 with its
        // layout resource id.
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{12}, new int[]{2131558802});
        // View slot 5 hosts the reply preview layout, bound into slot 11.
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{11}, new int[]{2131558828});
        sViewsWithIds = null;
    }
}
