/*
 * Binds one chat message row to a ChatMessageVM through Android data binding. It maps the inflated
 * views into fields, observes the view model and four of its nested observables, and pushes their
 * values into the views. Each change handler only sets bits in mDirtyFlags and requests a rebind;
 * executeBindings later snapshots those bits, reads just the values whose bits are set and writes
 * them to the matching views. Two included layouts, a reactions strip and a team-share card, are
 * held as child bindings that receive their variables here and are run at the end of each pass. A
 * click on the profile image is routed through a BindingClickCallback to the view model's message
 * handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageItemBinding extends ChatMessageItemBindingBase implements BindingClickCallback.Listener {

    /**
     * Tells mapBindings about the included layouts: the view at binding index 3 hosts the
     * reactions include stored at index 13, and the view at index 5 hosts the team-card include
     * stored at index 12. The 15 matches the size of the binding array passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view that has an id but no binding expression to its slot in the binding array; the
     * message layout view is placed at index 14.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3,
                new String[] {"layout_chat_message_reactions"},
                new int[] {13},
                new int[] {2131558802});
        sIncludes.setIncludes(5,
                new String[] {"layout_chat_dynamic_team_card"},
                new int[] {12},
                new int[] {2131558794});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 14);
    }

    // views
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shown only when the team-share caption has length zero, so it takes the opposite flag to
     * mboundView7.
     */
    private final android.widget.FrameLayout mboundView10;
    /**
     * Team-share card; its visibility, click listener and background color all come from the
     * dynamic team-share card view model.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    /**
     * Wrapper around the caption text, visible unless the caption has length zero; a null caption
     * also leaves it visible.
     */
    private final android.widget.FrameLayout mboundView7;
    /**
     * Included reactions binding; it receives the reactions object here and is invalidated, given
     * the lifecycle owner and run together with this binding.
     */
    private final ChatMessageReactionsBinding mboundView13;
    /**
     * Included team-card binding; it receives the card view model here and follows this binding's
     * invalidation, lifecycle owner and execution.
     */
    private final ChatDynamicTeamCardBinding mboundView12;

    /**
     * The only click callback, with source id 1; it forwards to onCallbackClick and is attached to
     * the profile image on each full invalidation.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Root row view; it carries the long-press listener, the message tag and the highlight
     * animation.
     */
    private final LinearLayout mboundView0;

    /**
     * Second timestamp view; it gets the same readable timestamp string as mTimestampText.
     */
    private final CustomTextView mboundView11;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 to 0x8 come from the four nested
     * observables, 0x10 from a new or wholly changed view model, 0x20, 0x40 and 0x80 from three
     * view-model properties, and 0x100 from invalidateAll. Starting at all ones marks everything
     * dirty until the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree into a 15-slot array using the include and id tables above;
     * the private constructor then casts each slot to its view type.
     */
    public ChatMessageItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 given to the superclass is the number of observable registration slots, matching local
     * field ids 0 to 4 in onFieldChange; the five cast views become the fields the base class
     * exposes.
     */
    private ChatMessageItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 5
                , (android.widget.LinearLayout) bindings[5]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[2]
                , (com.app.dream11.ui.LinkableCustomTextView) bindings[9]
                , (com.app.dream11.ui.CustomTextView) bindings[8]
                , (com.app.dream11.ui.CustomTextView) bindings[4]
                );
        // Clears the binding tags that mapBindings used to locate each view; setRootTag below then
        // associates this binding with the root view.
        this.mRoot.setTag(null);
        this.mTemplateImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.app.dream11.ui.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        this.mboundView13 = (ChatMessageReactionsBinding) bindings[13];
        // Links each included binding as a child of this one so the base class handles it together
        // with this binding.
        setContainedBinding(this.mboundView13);
        this.mboundView12 = (ChatDynamicTeamCardBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mTeamShareCaptionText.setTag(null);
        this.mTimestampText.setTag(null);
        this.mSenderNameText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback1 = new BindingClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Sets only the 0x100 bit, which every mask in executeBindings contains, so the next pass
     * recomputes every value. The children keep their own flags, so they are invalidated
     * separately before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits are set or if either child has pending
     * bindings; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the message view model; any other id returns false so the caller
     * knows the variable does not belong here. A non-null object of another type under id 6 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setMessageVm((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observer slot 4 onto the new view model, stores it, sets 0x10 so every group that
     * depends on the view model is recomputed, notifies listeners of property 6 and schedules a
     * rebind. Null is accepted; executeBindings then falls back to null, zero and false values.
     */
    public void setMessageVm(@Nullable ChatMessageVM MessageVm) {
        updateRegistration(4, MessageVm);
        this.mMessageVm = MessageVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to both included bindings so their observables follow the same
     * owner as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot: 0 is the highlight flag, 1 the reactions count, 2 the
     * reactions object, 3 the pre-round-lock field and 4 the view model. Returning true signals
     * that a rebind is needed; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageHighlight(fieldId);
            case 1 :
                return onChangeReactionCount(fieldId);
            case 2 :
                return onChangeReactions(fieldId);
            case 3 :
                return onChangePreRoundLock(fieldId);
            case 4 :
                return onChangeMessageVm(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change of the whole observable; any other id is ignored and returns
     * false. The same rule holds for the next three handlers.
     */
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactionCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreRoundLock(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides the whole-object change, three view-model property ids set their own bits: 48 sets
     * 0x20, found only in the highlight mask 0x131; 73 sets 0x40, found only in the
     * profile-picture mask 0x150; 77 sets 0x80, found only in the sender-name mask 0x190. So a
     * change to one of these properties refreshes only that one group.
     */
    private boolean onChangeMessageVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock so that changes arriving during this pass
        // set fresh bits and cause another pass instead of being lost. Each group below is
        // computed only when its mask matches; otherwise its values default to null, zero or
        // false, and the view update for that group is guarded by the same mask, so those defaults
        // are not written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageVM messageVm = this.mMessageVm;
        // Bottom padding for mboundView1, taken from one of two dimension resources depending on
        // whether the message has reactions.
        float androidxDatabindingViewDataBindingSafeUnboxMessageVmReactionsCountMboundView51ResourcesGetDimension = 0.0F;
        java.lang.String messageVmIMessageGetReadableTimestamp;
        ClickCallback<ShareableTeam> messageVmDynamicTeamShareCardOnGetTeamClickedListener;
        int messageVmDynamicTeamShareCardPreRoundLockColor;
        java.lang.String messageVmDynamicTeamShareCardTeamShareCaptionMessage;
        IMessageViewTouchListener messageVmViewLongPressListener;
        LinkableCustomTextView.OnLinkClickListener messageVmOnLinkClickListener;
        java.lang.String messageVmSenderName;
        ChatReactionsVM messageVmReactions;
        TeamShareCardVm messageVmDynamicTeamShareCard;
        boolean messageVmShowUserTeamName;
        boolean messageVmShowProfilePic;
        java.lang.String messageVmIMessageSenderProfilePicUrl;
        int messageVmTagID;
        int messageVmHightlightDrawble;
        boolean messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty;
        boolean messageVmTeamShareInChatEnabled;
        boolean messageVmDynamicTeamShareCardTeamShareCaptionVisible;
        boolean messageVmMessageHighLightNeeded;
        Animator.AnimatorListener messageVmAnimatorListener;
        boolean messageVmMessageHighlightGet;
        // 0x1ff covers every bit from 0x1 to 0x100, so this block is skipped only when nothing is
        // dirty.
        if ((0x1ffL & dirtyFlags) != 0) {
                // Message text, sender and listener values depend only on the view model itself,
                // hence mask 0x110. Each read is null-checked, so a null view model, message or
                // sender leaves the later values null or zero instead of throwing.
                if ((dirtyFlags & 0x110L) != 0) {
                        IMessage messageVmIMessage;
                        if (messageVm != null) {
                            // read com.app.dream11.chat.interfaces.IMessage
                            messageVmIMessage = messageVm.getIMessage();
                            // read messageVm.onLinkClickListener
                            messageVmOnLinkClickListener = messageVm.getOnLinkClickListener();
                            // read messageVm.tagID
                            messageVmTagID = messageVm.getTagID();
                            // read messageVm.viewLongPressListener
                            messageVmViewLongPressListener = messageVm.getViewLongPressListener();
                        } else {
                            messageVmIMessage = null;
                            messageVmOnLinkClickListener = null;
                            messageVmTagID = 0;
                            messageVmViewLongPressListener = null;
                        }
                        IChatUser messageVmIMessageSender;
                        if (messageVmIMessage != null) {
                            // read com.app.dream11.chat.interfaces.IMessage.sender
                            messageVmIMessageSender = messageVmIMessage.getSender();
                            // read com.app.dream11.chat.interfaces.IMessage.senderName
                            messageVmSenderName = messageVmIMessage.getSenderName();
                            // read com.app.dream11.chat.interfaces.IMessage.getReadableTimestamp()
                            messageVmIMessageGetReadableTimestamp = messageVmIMessage.getReadableTimestamp();
                        } else {
                            messageVmIMessageGetReadableTimestamp = null;
                            messageVmIMessageSender = null;
                            messageVmSenderName = null;
                        }
                        if (messageVmIMessageSender != null) {
                            // read com.app.dream11.chat.interfaces.IMessage.sender.profilePicUrl
                            messageVmIMessageSenderProfilePicUrl = messageVmIMessageSender.getProfilePicUrl();
                        } else {
                            messageVmIMessageSenderProfilePicUrl = null;
                        }
                } else {
                        messageVmIMessageGetReadableTimestamp = null;
                        messageVmOnLinkClickListener = null;
                        messageVmTagID = 0;
                        messageVmViewLongPressListener = null;
                        messageVmIMessageSenderProfilePicUrl = null;
                        messageVmSenderName = null;
                }
                // Highlight inputs are recomputed when the highlight observable (0x1), the view
                // model (0x10), property 48 (0x20) or a full invalidation changes.
                if ((dirtyFlags & 0x131L) != 0) {
                        androidx.databinding.ObservableBoolean messageVmMessageHighlight;
                        if (messageVm != null) {
                            // read messageVm.messageHighlight
                            messageVmMessageHighlight = messageVm.isMessageHighlight();
                            // read messageVm.hightlightDrawble
                            messageVmHightlightDrawble = messageVm.getHightlightDrawble();
                            // read messageVm.messageHighLightNeeded
                            messageVmMessageHighLightNeeded = messageVm.isMessageHighLightNeeded();
                            // read messageVm.animatorListener
                            messageVmAnimatorListener = messageVm.getAnimatorListener();
                        } else {
                            messageVmMessageHighlight = null;
                            messageVmHightlightDrawble = 0;
                            messageVmMessageHighLightNeeded = false;
                            messageVmAnimatorListener = null;
                        }
                        // Moves observer slot 0 onto the current highlight observable so later
                        // toggles reach onChangeMessageHighlight; with a null view model the slot
                        // is cleared.
                        updateRegistration(0, messageVmMessageHighlight);

                        if (messageVmMessageHighlight != null) {
                            // read messageVm.messageHighlight.get()
                            messageVmMessageHighlightGet = messageVmMessageHighlight.get();
                        } else {
                            messageVmMessageHighlightGet = false;
                        }
                } else {
                        messageVmMessageHighlightGet = false;
                        messageVmHightlightDrawble = 0;
                        messageVmMessageHighLightNeeded = false;
                        messageVmAnimatorListener = null;
                }
                // read messageVm.showProfilePic
                messageVmShowProfilePic = (dirtyFlags & 0x150L) != 0 && messageVm != null ? messageVm.getShowProfilePic() : false;
                // Reactions are recomputed when the count (0x2) or the reactions object (0x4)
                // changes, besides the view model or a full invalidation.
                long reactionsDirtyFlags = dirtyFlags & 0x116L;
                if (reactionsDirtyFlags != 0) {
                        if (messageVm != null) {
                            // read messageVm.reactions
                            messageVmReactions = messageVm.getReactions();
                        } else {
                            messageVmReactions = null;
                        }
                        // Slot 2 follows the reactions object and slot 1 its count field; both are
                        // moved on each pass so a replaced reactions object is observed instead of
                        // the previous one.
                        updateRegistration(2, messageVmReactions);

                        androidx.databinding.ObservableField<java.lang.Integer> messageVmReactionsCount;
                        if (messageVmReactions != null) {
                            // read messageVm.reactions.count
                            messageVmReactionsCount = messageVmReactions.getCount();
                        } else {
                            messageVmReactionsCount = null;
                        }
                        int hasReactions = 1;
                        updateRegistration(1, messageVmReactionsCount);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(messageVm.reactions.count.get())
                        if (androidx.databinding.ViewDataBinding.safeUnbox(messageVmReactionsCount != null ? messageVmReactionsCount.get() : null) <= 0) {
                            hasReactions = 0;
                        }
                        if (reactionsDirtyFlags != 0) {
                            dirtyFlags |= hasReactions != 0 ? 1024L : 512L;
                        }
                        androidxDatabindingViewDataBindingSafeUnboxMessageVmReactionsCountMboundView51ResourcesGetDimension = mboundView1.getResources().getDimension(hasReactions != 0 ? 2131165387 : 2131165379);
                } else {
                        messageVmReactions = null;
                }
                // Sender-name visibility depends on the view model, property 77 (0x80) or a full
                // invalidation.
                if ((dirtyFlags & 0x190L) != 0 && messageVm != null) {
                        // read messageVm.showUserTeamName
                        messageVmShowUserTeamName = messageVm.getShowUserTeamName();
                } else {
                        messageVmShowUserTeamName = false;
                }
                // Team-card values also react to the pre-round-lock field (0x8); the inner 0x110
                // check limits the card's model, listener, flag and caption reads to view-model
                // changes.
                long teamCardDirtyFlags = dirtyFlags & 0x118L;
                if (teamCardDirtyFlags != 0) {
                        if (messageVm != null) {
                            // read messageVm.dynamicTeamShareCard
                            messageVmDynamicTeamShareCard = messageVm.getDynamicTeamShareCard();
                        } else {
                            messageVmDynamicTeamShareCard = null;
                        }

                        if ((dirtyFlags & 0x110L) != 0) {
                                TeamShareCardModel messageVmDynamicTeamShareCardTeamShareCardModel;
                                if (messageVmDynamicTeamShareCard != null) {
                                    // read messageVm.dynamicTeamShareCard.teamShareCardModel
                                    messageVmDynamicTeamShareCardTeamShareCardModel = messageVmDynamicTeamShareCard.getTeamShareCardModel();
                                    // read messageVm.dynamicTeamShareCard.onGetTeamClickedListener
                                    messageVmDynamicTeamShareCardOnGetTeamClickedListener = messageVmDynamicTeamShareCard.getOnGetTeamClickedListener();
                                    // read messageVm.dynamicTeamShareCard.teamShareInChatEnabled
                                    messageVmTeamShareInChatEnabled = messageVmDynamicTeamShareCard.isTeamShareInChatEnabled();
                                    // read messageVm.dynamicTeamShareCard.teamShareCaptionMessage
                                    messageVmDynamicTeamShareCardTeamShareCaptionMessage = messageVmDynamicTeamShareCard.getTeamShareCaptionMessage();
                                } else {
                                    messageVmDynamicTeamShareCardTeamShareCardModel = null;
                                    messageVmDynamicTeamShareCardOnGetTeamClickedListener = null;
                                    messageVmTeamShareInChatEnabled = false;
                                    messageVmDynamicTeamShareCardTeamShareCaptionMessage = null;
                                }

                                java.lang.String messageVmDynamicTeamShareCardTeamShareCardModelCaption;
                                if (messageVmDynamicTeamShareCardTeamShareCardModel != null) {
                                    // read messageVm.dynamicTeamShareCard.teamShareCardModel.caption
                                    messageVmDynamicTeamShareCardTeamShareCardModelCaption = messageVmDynamicTeamShareCardTeamShareCardModel.getCaption();
                                } else {
                                    messageVmDynamicTeamShareCardTeamShareCardModelCaption = null;
                                }

                                // A null caption counts as not empty, so it shows the caption
                                // wrapper and hides the empty-caption view; only a caption of
                                // length zero gives isEmpty true and visible false.
                                if (messageVmDynamicTeamShareCardTeamShareCardModelCaption != null) {
                                    // read messageVm.dynamicTeamShareCard.teamShareCardModel.caption.isEmpty()
                                    messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty = messageVmDynamicTeamShareCardTeamShareCardModelCaption.isEmpty();
                                } else {
                                    messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty = false;
                                }
                                // read !messageVm.dynamicTeamShareCard.teamShareCardModel.caption.isEmpty()
                                messageVmDynamicTeamShareCardTeamShareCaptionVisible = !messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty;
                        } else {
                                messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty = false;
                                messageVmDynamicTeamShareCardOnGetTeamClickedListener = null;
                                messageVmTeamShareInChatEnabled = false;
                                messageVmDynamicTeamShareCardTeamShareCaptionMessage = null;
                                messageVmDynamicTeamShareCardTeamShareCaptionVisible = false;
                        }

                        androidx.databinding.ObservableField<java.lang.Boolean> messageVmDynamicTeamShareCardPreRoundLock;
                        if (messageVmDynamicTeamShareCard != null) {
                            // read messageVm.dynamicTeamShareCard.preRoundLock
                            messageVmDynamicTeamShareCardPreRoundLock = messageVmDynamicTeamShareCard.isPreRoundLock();
                        } else {
                            messageVmDynamicTeamShareCardPreRoundLock = null;
                        }
                        // Slot 3 follows the card's pre-round-lock field so that changing it
                        // reaches onChangePreRoundLock and sets 0x8.
                        updateRegistration(3, messageVmDynamicTeamShareCardPreRoundLock);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(messageVm.dynamicTeamShareCard.preRoundLock.get())
                        boolean messageVmDynamicTeamShareCardPreRoundLockGet = androidx.databinding.ViewDataBinding.safeUnbox(messageVmDynamicTeamShareCardPreRoundLock != null
                                ? messageVmDynamicTeamShareCardPreRoundLock.get() : null);
                        if (teamCardDirtyFlags != 0) {
                            dirtyFlags |= messageVmDynamicTeamShareCardPreRoundLockGet ? 4096L : 2048L;
                        }
                        androidx.cardview.widget.CardView cardView;
                        int colorRes;
                        // True selects the first color resource and false the second;
                        // getColorFromResource resolves the chosen id against the card view.
                        if (messageVmDynamicTeamShareCardPreRoundLockGet) {
                            cardView = this.mboundView6;
                            colorRes = 2131099825;
                        } else {
                            cardView = this.mboundView6;
                            colorRes = 2131099819;
                        }
                        messageVmDynamicTeamShareCardPreRoundLockColor = getColorFromResource(cardView, colorRes);
                } else {
                        messageVmDynamicTeamShareCardPreRoundLockColor = 0;
                        messageVmDynamicTeamShareCardTeamShareCaptionMessage = null;
                        messageVmDynamicTeamShareCard = null;
                        messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty = false;
                        messageVmTeamShareInChatEnabled = false;
                        messageVmDynamicTeamShareCardTeamShareCaptionVisible = false;
                        messageVmDynamicTeamShareCardOnGetTeamClickedListener = null;
                }
        } else {
                // Nothing is dirty, so every value takes its default; no view update below runs
                // either, because each of their masks lies inside 0x1ff.
                messageVmIMessageGetReadableTimestamp = null;
                messageVmDynamicTeamShareCardOnGetTeamClickedListener = null;
                messageVmDynamicTeamShareCardPreRoundLockColor = 0;
                messageVmDynamicTeamShareCardTeamShareCaptionMessage = null;
                messageVmViewLongPressListener = null;
                messageVmOnLinkClickListener = null;
                messageVmSenderName = null;
                messageVmReactions = null;
                messageVmDynamicTeamShareCard = null;
                messageVmShowUserTeamName = false;
                messageVmShowProfilePic = false;
                messageVmIMessageSenderProfilePicUrl = null;
                messageVmTagID = 0;
                messageVmHightlightDrawble = 0;
                messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty = false;
                messageVmTeamShareInChatEnabled = false;
                messageVmDynamicTeamShareCardTeamShareCaptionVisible = false;
                messageVmMessageHighLightNeeded = false;
                messageVmAnimatorListener = null;
                messageVmMessageHighlightGet = false;
                androidxDatabindingViewDataBindingSafeUnboxMessageVmReactionsCountMboundView51ResourcesGetDimension = 0.0F;
        }
        // Runs only on a full invalidation: attaches the click callback to the profile image and
        // sets the team-card include's boolean variable to false.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mTemplateImage.setOnClickListener(mCallback1);
            this.mboundView12.setBooleanVariable(false);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            ChatBindingAdapters.setProfilePicVisible(this.mTemplateImage, messageVmShowProfilePic);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Loads the sender's picture into the profile image, passing the same default profile
            // drawable for both drawable arguments; a null URL still reaches the adapter.
            ImageAttrBindingAdapter.loadImage(this.mTemplateImage, messageVmIMessageSenderProfilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mTemplateImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(mTemplateImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatBindingAdapters.setLongPressListener(this.mboundView0, messageVmViewLongPressListener);
            // The tag adapter receives both the view model and its tag id, which is 0 when the
            // view model is null.
            ChatBindingAdapters.bindMessageTag(this.mboundView0, messageVm, messageVmTagID);
            // mboundView10 and mboundView7 take opposite caption flags; with a null caption the
            // flags are false and true, so mboundView7 is the one shown.
            ChatBindingAdapters.setVisible(this.mboundView10, messageVmDynamicTeamShareCardTeamShareCardModelCaptionIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, messageVmIMessageGetReadableTimestamp);
            // The child card binding receives the new card view model here and is run by
            // executeBindingsOn at the end of this pass.
            this.mboundView12.setDynamicTeamShareCard(messageVmDynamicTeamShareCard);
            // Card visibility follows teamShareInChatEnabled, which is false when the card view
            // model is null.
            ChatBindingAdapters.setVisible(this.mboundView6, messageVmTeamShareInChatEnabled);
            ChatBindingAdapters.setOnClick(this.mboundView6, messageVmDynamicTeamShareCardOnGetTeamClickedListener);
            ChatBindingAdapters.setVisible(this.mboundView7, messageVmDynamicTeamShareCardTeamShareCaptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTeamShareCaptionText, messageVmDynamicTeamShareCardTeamShareCaptionMessage);
            LinkTextBindingAdapter.setOnLinkClickListener(this.mTeamShareCaptionText, messageVmOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimestampText, messageVmIMessageGetReadableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSenderNameText, messageVmSenderName);
        }
        // Animates the root between two fixed color resources; the view model supplies whether a
        // highlight is needed, the animator listener, the current highlight state and the
        // drawable.
        if ((dirtyFlags & 0x131L) != 0) {
            // highlight animation lasts 5000 ms
            ChatBindingAdapters.animateHighlight(this.mboundView0, getColorFromResource(mboundView0, 2131099702), getColorFromResource(mboundView0, 2131100810), 5000L, messageVmMessageHighLightNeeded, messageVmAnimatorListener, messageVmMessageHighlightGet, messageVmHightlightDrawble);
        }
        // Applies the reactions-dependent bottom padding computed above; it changes with the count
        // as well as with the reactions object.
        if ((dirtyFlags & 0x116L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMessageVmReactionsCountMboundView51ResourcesGetDimension);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.mboundView13.setReactions(messageVmReactions);
        }
        // The color computed above is reapplied whenever the lock field, the view model or a full
        // invalidation marks this group.
        if ((dirtyFlags & 0x118L) != 0) {
            this.mboundView6.setCardBackgroundColor(messageVmDynamicTeamShareCardPreRoundLockColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ChatBindingAdapters.setVisible(this.mSenderNameText, messageVmShowUserTeamName);
        }
        // Children run after their variables were set above, so they see this pass's card view
        // model and reactions.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback. mMessageVm is read once
     * into a local so a concurrent setMessageVm cannot change it between the checks. The sender's
     * profile is requested with the sender id and team name only when the view model, its handler
     * and its message are all non-null; otherwise the click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {

        // localize variables for thread safety
        // messageVm
        ChatMessageVM messageVm = mMessageVm;
        // messageVm != null
        boolean messageVmJavaLangObjectNull = (messageVm) != (null);
        if (messageVmJavaLangObjectNull) {

            // messageVm.messageHandler
            IMessageHandler messageVmMessageHandler = messageVm.getMessageHandler();
            // messageVm.messageHandler != null
            boolean messageVmMessageHandlerJavaLangObjectNull = (messageVmMessageHandler) != (null);
            if (messageVmMessageHandlerJavaLangObjectNull) {

                // messageVm.getIMessage()
                IMessage messageVmIMessage = messageVm.getIMessage();
                // messageVm.getIMessage() != null
                boolean messageVmIMessageJavaLangObjectNull = (messageVmIMessage) != (null);
                if (messageVmIMessageJavaLangObjectNull) {

                    messageVmMessageHandler.onUserProfileRequested(messageVmIMessage.getSenderId(), messageVmIMessage.getSenderTeamName());
                }
            }
        }
    }
}
