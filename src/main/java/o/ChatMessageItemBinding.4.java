/*
 * Binds a chat message view model onto a chat item layout that holds two included child bindings:
 * one for reactions and one for a team share card. The constructor maps the layout's views into
 * slots and calls invalidateAll, which marks everything dirty and requests a rebind. Setters and
 * observable callbacks each OR a bit into dirtyFlags under a lock. executeBindings then takes and
 * clears those bits, reads only the view model values the set bits need, pushes them into views
 * and child bindings, and finally runs the children's own pending bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

public class ChatMessageItemBinding extends AppCompatActivity  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final LinearLayout messageContainer;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final LayoutChatDynamicTeamCardBinding teamShareCardBinding;
    private final FrameLayout captionContainer;
    private final FrameLayout teamShareContainer;
    private final CustomTextView timestampText;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 new view model, 0x2 highlight
     * observable changed, 0x4 reactions observable changed, 0x8 view model field 48 changed, 0x10
     * full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * overwrites it.
     */
    private long dirtyFlags = -1;

    static {
        // The view in slot 0 includes the reactions layout, placed in slot 8. The view in slot 1
        // includes the team card layout, placed in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558802});
        INCLUDES.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"}, new int[]{7}, new int[]{2131558794});
        VIEW_IDS = new SparseIntArray();
        // The bubble container is found by id and placed in slot 9, the last of the ten slots.
        VIEW_IDS.put(R.id.chat_bubble_item_container, 9);
    }

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten binding slots, indices 0 to 9, matching the size given to INCLUDES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (LinkableCustomTextView) bindings[3],
                (CustomTextView) bindings[4]);
        this.messageContainer = (LinearLayout) bindings[0];
        // Tags are cleared once views are held in fields, because mapBindings has already used
        // them to place views in slots.
        this.messageContainer.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[8];
        // Registering the child lets this binding treat it as part of its own view tree.
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.teamShareCardBinding = (LayoutChatDynamicTeamCardBinding) bindings[7];
        setContainedBinding(this.teamShareCardBinding);
        this.captionContainer = (FrameLayout) bindings[2];
        this.captionContainer.setTag(null);
        this.teamShareContainer = (FrameLayout) bindings[5];
        this.teamShareContainer.setTag(null);
        this.timestampText = (CustomTextView) bindings[6];
        this.timestampText.setTag(null);
        this.captionText.setTag(null);
        this.timestampCopy.setTag(null);
        setRootTag(root);
        // Forces a first full bind so every view gets a value before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR is enough, because 0x10 matches every mask
                // tested in executeBindings.
                dirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full rebind also refreshes the included layouts.
        teamShareCardBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either child still has unapplied changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (teamShareCardBinding.hasPendingBindings()) {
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
        // Only variable id 6 is accepted. Other ids return false so the caller knows nothing was
        // set.
        if (6 == variableId) {
            setMessageVm((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
            
    public void setMessageVm(ChatMessageVM MessageVm) {
        // Registers the view model under local id 0, so its property changes arrive in
        // onFieldChange case 0.
        updateRegistration(0, MessageVm);
        this.messageVm = MessageVm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than binding immediately, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        teamShareCardBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the updateRegistration calls for the view model, its
        // highlight observable and its reactions object. Unknown ids return false.
        switch (localFieldId) {
        case 0 :
            return onMessageChanged(fieldId);
        case 1 :
            return onHighlightChanged(fieldId);
        case 2 :
            return onReactionsChanged(fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(int fieldId) {
        // Field 0 sets the same bit as a new view model, so every group is re-read. Field 48 sets
        // only 0x8, which feeds only the highlight group.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHighlightChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int messageTagId = 0;
        String messageMessageReadableTimestamp = null;
        String teamShareModelCaption = null;
        boolean teamShareModelCaptionEmpty = false;
        boolean messageMHighlightNeeded = false;
        ChatMessageVM messageVm = this.messageVm;
        Animator.AnimatorListener messageMessageAnimatorListener = null;
        String teamShareCardCaptionMsg = null;
        LinkableCustomTextView.OnLinkClickListener messageOnLinkClickListener = null;
        TeamShareCardModel teamShareCardModel = null;
        ChatReactionsVM messageMReactions = null;
        boolean messageMessageHighlightGet = false;
        IMessageViewTouchListener messageViewLongPressListener = null;
        TeamShareCardVm messageDynamicTeamShareCard = null;
        boolean teamShareCardModelIsCaptionEmptyBoolean = false;
        int messageMessageHighLightDrawbleInt = 0;
        ObservableBoolean messageMHighlight = null;
        IMessage messageIMessage = null;

        // 0x1f covers every bit, so the view model is not read at all when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for a new view model or a full invalidation, since these values come from the
            // view model itself and not from an observable.
            if ((dirtyFlags & 0x11L) != 0) {
                    // read message
                    if (messageVm != null) {
                        // read message.tagID
                        messageTagId = messageVm.getTagID();
                        // read message.iMessage
                        messageIMessage = messageVm.getIMessage();
                        // read message.viewLongPressListener
                        messageViewLongPressListener = messageVm.getViewLongPressListener();
                        // read message.dynamicTeamShareCard
                        messageDynamicTeamShareCard = messageVm.getDynamicTeamShareCard();
                        // read message.onLinkClickListener
                        messageOnLinkClickListener = messageVm.getOnLinkClickListener();
                    }
                    if (messageIMessage != null) {
                        // read message.iMessage.readableTimestamp
                        messageMessageReadableTimestamp = messageIMessage.getReadableTimestamp();
                    }
                    if (messageDynamicTeamShareCard != null) {
                        // read message.dynamicTeamShareCard.teamShareCardModel
                        teamShareCardModel = messageDynamicTeamShareCard.getTeamShareCardModel();
                        // read message.dynamicTeamShareCard.teamShareCaptionMessage
                        teamShareCardCaptionMsg = messageDynamicTeamShareCard.getTeamShareCaptionMessage();
                    }
                    if (teamShareCardModel != null) {
                        // read message.dynamicTeamShareCard.teamShareCardModel.caption
                        teamShareModelCaption = teamShareCardModel.getCaption();
                    }

                    // read message.dynamicTeamShareCard.teamShareCardModel.caption.empty
                    teamShareModelCaptionEmpty = (teamShareModelCaption != null) ? teamShareModelCaption.isEmpty() : false;
                    // read !message.dynamicTeamShareCard.teamShareCardModel.caption.empty
                    teamShareCardModelIsCaptionEmptyBoolean = !teamShareModelCaptionEmpty;
            }
            // 0x1b is 0x1, 0x2, 0x8 and 0x10. A toggle of the highlight observable (0x2) re-reads
            // only this group.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (messageVm != null) {
                        // read message.messageHighLightNeeded
                        messageMHighlightNeeded = messageVm.isMessageHighLightNeeded();
                        // read message.messageAnimatorListener
                        messageMessageAnimatorListener = messageVm.getAnimatorListener();
                        // read message.messageHighlight
                        messageMHighlight = messageVm.isMessageHighlight();
                        // read message.messageHighLightDrawble
                        messageMessageHighLightDrawbleInt = messageVm.getHightlightDrawble();
                    }
                    // Re-registering on every pass follows the view model's current highlight
                    // observable if it has been replaced.
                    updateRegistration(1, messageMHighlight);

                    if (messageMHighlight != null) {
                            // read message.messageHighlight.get()
                            messageMessageHighlightGet = messageMHighlight.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (messageVm != null) {
                        // read message.mReactions
                        messageMReactions = messageVm.getReactions();
                    }
                    // Registers the reactions object under local id 2, so its changes set bit 0x4.
                    updateRegistration(2, messageMReactions);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ChatBindingAdapters.setLongPressListener(this.messageContainer, messageViewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.messageContainer, messageVm,messageTagId);
            this.teamShareCardBinding.setTeamShareCard(messageDynamicTeamShareCard);
            // The two containers receive opposite flags. An empty caption "" gives false for the
            // caption container and true for the team share container.
            ChatBindingAdapters.setVisible(this.captionContainer,teamShareCardModelIsCaptionEmptyBoolean);
            ChatBindingAdapters.setVisible(this.teamShareContainer,teamShareModelCaptionEmpty);
            TextViewBindingAdapter.setText(this.timestampText, messageMessageReadableTimestamp);
            TextViewBindingAdapter.setText(this.captionText, teamShareCardCaptionMsg);
            LinkableTextBindingAdapters.setOnLinkClickListener(this.captionText, messageOnLinkClickListener);
            // The same timestamp string is written into both timestamp views.
            TextViewBindingAdapter.setText(this.timestampCopy, messageMessageReadableTimestamp);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Both colours are resolved from resources against the container on each pass, and
            // 5000L is passed as the duration alongside the highlight state and drawable read
            // above.
            ChatBindingAdapters.animateHighlight(this.messageContainer, getColorFromResource(messageContainer, 2131099702), getColorFromResource(messageContainer, 2131100810),5000L,messageMHighlightNeeded,messageMessageAnimatorListener,messageMessageHighlightGet,messageMessageHighLightDrawbleInt);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.reactionsBinding.setReactions(messageMReactions);
        }
        // Only a full invalidation sets 0x10, so setIsInChat(true) is pushed once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
                this.teamShareCardBinding.setIsInChat(true);
        }
        // Children bind last, after this pass has handed them their new team share card and
        // reactions.
        executeBindingsOn(teamShareCardBinding);
        executeBindingsOn(reactionsBinding);
    }

}
