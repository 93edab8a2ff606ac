/*
 * Binds a chat message from another user to a row layout: a ChatMessageVM given through
 * setMessageVM or setVariable supplies the sender picture, name, text, timestamp, reply preview,
 * reactions and highlight animation. Each observable the row reads is registered under a local id,
 * and onFieldChange maps a change on that id to a bit in mDirtyFlags. executeBindings later takes
 * those bits, then recomputes and reapplies only the groups of views whose mask they touch. The
 * two included layouts, the reply preview and the reactions strip, are child bindings that are
 * invalidated, given the lifecycle owner and executed together with this one. A click on the
 * profile picture goes through onCallbackClick to the view model's message handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.OnClickCallback;

public class ChatOtherMessageBindingImpl extends ChatOtherMessageBinding implements OnClickCallback.Listener {
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; only
     * layout_message is listed, at slot 10.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Tells mapBindings which parent views hold included layouts, so it can create their child
     * bindings in the slots named below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pending work as bits: 1 view model, 2 reply child, 4 highlight flag, 8 reaction count, 16
     * reactions object, 32, 64 and 128 the view model fields 48, 73 and 77, and 256 a full
     * invalidation. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout messageLayout;
    /**
     * Created once in the constructor and attached to profilePic; a click on it reaches
     * onCallbackClick.
     */
    private final View.OnClickListener mboundView10;
    /**
     * Frame whose bottom padding depends on whether the message has any reactions.
     */
    private final FrameLayout mboundView1;
    /**
     * Child binding for the included reactions layout, which receives the ChatReactionsVM.
     */
    private final ChatMessageReactionsBinding mboundView91;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        // The header view at slot 3 includes the reactions layout, which lands in slot 9; the view
        // at slot 5 includes the reply preview, which lands in slot 8. The size 11 matches slots 0
        // to 10.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{8}, new int[]{com.app.dream11Pro.R.layout.layout_reply_parent_message_other_message_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.app.dream11Pro.R.id.layout_message, 10);
    }

    public ChatOtherMessageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills an 11-slot array indexed as in the static
        // tables; the private constructor then casts each slot to its view or child binding type.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, VIEWS_WITH_IDS));
    }

    private ChatOtherMessageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 5 here is the number of local observable ids, 0 to 4, that onFieldChange dispatches
        // on; slots 2 to 8 become the inherited view fields.
        super(dataBindingComponent, view, 5, (ReplyParentMessageBinding) bindings[8], (CircularImageView) bindings[2], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[7], (CustomTextView) bindings[6], (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1;
        // Registers the included reply binding as a child of this binding.
        setContainedBinding(this.replyParentBinding);
        // Clears the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.profilePic.setTag(null);
        this.headerLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.messageLayout = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.mboundView1 = frameLayout;
        frameLayout.setTag(null);
        ChatMessageReactionsBinding reactionsBinding = (ChatMessageReactionsBinding) bindings[9];
        this.mboundView91 = reactionsBinding;
        setContainedBinding(reactionsBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        // Source id 1 is the only id this class creates, so onCallbackClick ignores its sourceId
        // argument.
        this.mboundView10 = new OnClickCallback(this, 1);
        // Schedules the first bind with bit 256, which every mask in executeBindings includes, so
        // each view is set at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 256 alone; because 256 is part of every mask, the
            // next pass recomputes all groups anyway.
            this.mDirtyFlags = 256;
        }
        // The children are invalidated too, so they also fully rebind when executeBindings runs
        // them at its end.
        this.replyParentBinding.invalidateAll();
        this.mboundView91.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is handled; any other id returns false so the caller knows this
        // layout does not take it. A value that is not a ChatMessageVM fails the cast.
        if (6 != variableId) {
            return false;
        }
        setMessageVM((ChatMessageVM) variable);
        return true;
    }

    public void setMessageVM(ChatMessageVM chatMessageVM) {
        // Moves the property listener from the old view model to this one under local id 0, so its
        // later changes reach onFieldChange as local id 0.
        updateRegistration(0, chatMessageVM);
        this.messageVM = chatMessageVM;
        synchronized (this) {
            // Bit 1 is part of every mask, so a new view model refreshes every group on the next
            // bind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings as well, so all three use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageVM(fieldId);
            case 1:
                return onChangeReplyParentBinding(fieldId);
            case 2:
                return onChangeMessageHighlight(fieldId);
            case 3:
                return onChangeReactionCount(fieldId);
            case 4:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 sets bit 1, as a new view model would; fields 48, 73 and 77 set bits 32, 64 and 128,
     * which refresh only the highlight, profile picture visibility and team name groups in turn.
     * Any other field id is ignored.
     */
    private boolean onChangeMessageVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    /**
     * Only field 0 counts. Bit 2 is in none of the recompute masks, so the child catches up only
     * through executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeReplyParentBinding(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 is in the padding mask 281 but not in the setReactions mask 273, so a new count
     * changes padding without handing the reactions object to the child again.
     */
    private boolean onChangeReactionCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 both recomputes the padding and passes the reactions object to the child again.
     */
    private boolean onChangeReactions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: a change reported while views are being set
        // raises a new bit and requests another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every group in this pass uses the same view model instance.
        ChatMessageVM chatMessageVM = this.messageVM;
        String profilePicUrl = null;
        boolean hasReactions = false;
        long messageHighlightDuration;
        ReplyToMessageVM parentMessageVM;
        IMessageViewTouchListener viewLongPressListener;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        String senderName;
        ChatReactionsVM reactions;
        Animator.AnimatorListener animatorListener;
        float bottomPadding;
        int tagID;
        int highlightDrawable;
        boolean showUserTeamName;
        boolean messageHighlightNeeded;
        boolean messageHighlighted;
        int profilePicVisibility;
        // 0x1fd is every bit except 2; when none of them is set, all values keep the defaults from
        // the final else and no group below is applied.
        if ((dirtyFlags & 0x1fdL) != 0L) {
            // Message content group, mask 257 (bits 1 and 256). A null view model or message
            // leaves every value null and tagID 0, and a null sender leaves the picture URL null.
            if ((dirtyFlags & 0x101L) != 0L) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    message = null;
                    readableTimestamp = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                senderName = null;
                parentMessageVM = null;
                viewLongPressListener = null;
                onLinkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // Highlight group, mask 293 (bits 1, 4, 32, 256). Example: if only the highlight flag
            // flips, dirtyFlags is 4, and 4 & 0x125 is nonzero, so the highlight is re-read and
            // reapplied while the text group, mask 257, is left alone.
            if ((dirtyFlags & 0x125L) != 0L) {
                androidx.databinding.ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    animatorListener = null;
                    highlightDrawable = 0;
                    messageHighlightNeeded = false;
                }
                // Registers the current highlight ObservableBoolean under local id 2, so its later
                // flips set bit 4.
                updateRegistration(2, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlightDuration = 0L;
                animatorListener = null;
                messageHighlighted = false;
                highlightDrawable = 0;
                messageHighlightNeeded = false;
            }
            // Team name group, mask 385 (bits 1, 128, 256); the value is false when the view model
            // is null.
            if ((dirtyFlags & 0x181L) != 0L && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // Profile picture group, mask 321 (bits 1, 64, 256). Example: a change on field 73
            // sets bit 64, and 64 & 0x141 is nonzero, so only this visibility is recomputed;
            // INVISIBLE still takes its layout space.
            long profilePicFlags = dirtyFlags & 0x141L;
            if (profilePicFlags != 0L) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0L) {
                    dirtyFlags |= showProfilePic ? 4096L : 2048L;
                }
                // 0 = visible, 4 = invisible
                if (showProfilePic) {
                    profilePicVisibility = 0;
                } else {
                    profilePicVisibility = 4;
                }
            } else {
                profilePicVisibility = 0;
            }
            // Reactions group, mask 281 (bits 1, 8, 16, 256). Both the reactions object and its
            // count field are registered, under local ids 4 and 3, so a change in either one runs
            // this group again.
            long reactionFlags = dirtyFlags & 0x119L;
            if (reactionFlags != 0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(4, reactions);
                androidx.databinding.ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                updateRegistration(3, count);
                // safeUnbox turns a null field or a null value into 0, so the message counts as
                // having reactions only with a count of at least 1.
                if (androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0) {
                    hasReactions = true;
                }
                if (reactionFlags != 0L) {
                    dirtyFlags |= hasReactions ? 1024L : 512L;
                }
                // The bottom padding comes from one of two dimension resources, chosen by
                // hasReactions.
                bottomPadding = this.mboundView1.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
            } else {
                reactions = null;
                bottomPadding = 0.0f;
            }
        } else {
            messageHighlightDuration = 0L;
            parentMessageVM = null;
            viewLongPressListener = null;
            message = null;
            onLinkClickListener = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            bottomPadding = 0.0f;
            tagID = 0;
            highlightDrawable = 0;
            showUserTeamName = false;
            messageHighlightNeeded = false;
            messageHighlighted = false;
            profilePicVisibility = 0;
        }
        // Applies the message content group; the reply child gets its view model here and binds it
        // in executeBindingsOn below.
        if ((dirtyFlags & 257) != 0) {
            this.replyParentBinding.setReplyToMessageVM(parentMessageVM);
            // The same default profile drawable is passed in both drawable positions of loadImage,
            // and is passed as well when profilePicUrl is null.
            ImageBindingAdapters.loadImage(this.profilePic, profilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profilePic.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profilePic.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatMessageBindingAdapter.setViewLongPressListener(this.messageLayout, viewLongPressListener);
            ChatMessageBindingAdapter.setMessageTag(this.messageLayout, chatMessageVM, Integer.valueOf(tagID));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
            LinkTextBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((256 & dirtyFlags) != 0) {
            this.profilePic.setOnClickListener(this.mboundView10);
        }
        if ((dirtyFlags & 321) != 0) {
            this.profilePic.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 293) != 0) {
            // Both colors are read from color resources at bind time; the adapter also gets the
            // duration, the animator listener, whether a highlight is needed, the current flag and
            // the drawable id.
            ChatMessageBindingAdapter.setMessageHighlight(this.messageLayout, getColorFromResource(this.messageLayout, 2131099702), getColorFromResource(this.messageLayout, 2131100810), messageHighlightDuration, messageHighlightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 281) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, bottomPadding);
        }
        if ((dirtyFlags & 273) != 0) {
            this.mboundView91.setReactions(reactions);
        }
        if ((dirtyFlags & 385) != 0) {
            ChatMessageBindingAdapter.setShowUserTeamName(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Children run after this binding's own setters, so the reply preview binds the
        // ReplyToMessageVM handed to it above in the same pass.
        executeBindingsOn(this.replyParentBinding);
        executeBindingsOn(this.mboundView91);
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ChatMessageVM chatMessageVM = this.messageVM;
        if ((chatMessageVM != null ? 1 : 0) != 0) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            if ((messageHandler != null ? 1 : 0) != 0) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if ((iMessage != null ? 1 : 0) != 0) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
