/*
 * Binds one chat message row: the sender's picture and name, the timestamp, a media area holding
 * an included GIF player, and an included reactions layout under the toolbox. Setting a view model
 * through setViewModel, or a change in one of its tracked observables, only sets bits in
 * mDirtyFlags. executeBindings then snapshots those bits, runs just the blocks whose masks match,
 * and lets both included bindings run their own pending work. Four observables are registered: the
 * view model (0), its highlight boolean (1), the reactions count (2) and the reactions object (3);
 * bit 7 means rebind everything. A tap on the profile picture goes through onCallbackClick to the
 * view model's message handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.OnClickCallback;

public class ChatMessageBinding extends ChatMessageBindingBase implements OnClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the nine binding slots that mapBindings fills; the two included layouts take
        // slots 7 and 8, and the rest hold this layout's own views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at slot 3 includes the reactions layout, whose binding lands in slot 8.
        sIncludes.setIncludes(3
            , new String[] {"layout_chat_message_reactions"}
            , new int[] {8}
            , new int[] {2131558802});
        // The view at slot 5 includes the GIF player layout, whose binding lands in slot 7.
        sIncludes.setIncludes(5
            , new String[] {"layout_gif_player"}
            , new int[] {7}
            , new int[] {2131558813});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout messageContainer;
    private final CustomTextView timestamp;
    private final FrameLayout mediaContainer;
    private final ChatMessageReactionsBinding reactionsBinding;
    private final GifPlayerBinding gifPlayerBinding;
    // listeners
    private final View.OnClickListener onClickListener;
    private long mDirtyFlags = -1L;

  @androidx.databinding.Bindable
  protected ChatMessageVM mViewModel;

  /**
   * Unlike the public constructor, this one maps no views and does not call invalidateAll.
   */
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // A subclass binds a layout of its own; this row's views stay unset.
    this.messageContainer = null;
    this.timestamp = null;
    this.mediaContainer = null;
    this.reactionsBinding = null;
    this.gifPlayerBinding = null;
    this.onClickListener = null;
  }

    public ChatMessageBinding(DataBindingComponent bindingComponent,
            View root) {
        // Nine slots cover the seven views of this layout plus the two included bindings.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Four local fields are reserved for the observables dispatched in onFieldChange; the
        // views at slots 5, 2 and 4 go to the base class, which exposes them as gifContainer,
        // profileImage and senderNameText.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[5]
                , (CircularImageView) bindings[2]
                , (CustomTextView) bindings[4]
        );
        // views
        this.gifContainer.setTag(null);
        // Clearing each mapped view's tag drops the marker that mapBindings used to find it.
        this.profileImage.setTag(null);
        this.messageContainer = (android.widget.LinearLayout) bindings[0];
        this.messageContainer.setTag(null);
        this.mediaContainer = (android.widget.FrameLayout) bindings[1];
        this.mediaContainer.setTag(null);
        // The toolbox is only untagged here and is kept in no field; it hosts the included
        // reactions layout.
        android.widget.LinearLayout toolbox = (android.widget.LinearLayout) bindings[3];
        toolbox.setTag(null);
        this.reactionsBinding = (ChatMessageReactionsBinding) bindings[8];
        // Registering the included bindings as contained ties them to this parent, so they share
        // its rebinding and lifecycle.
        setContainedBinding(this.reactionsBinding);
        this.gifPlayerBinding = (GifPlayerBinding) bindings[7];
        setContainedBinding(this.gifPlayerBinding);
        this.timestamp = (CustomTextView) bindings[6];
        this.timestamp.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 7 alone rebinds all, since every mask tested in executeBindings includes 0x80.
            mDirtyFlags = 128L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the GIF
        // player and reactions views.
        gifPlayerBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings flushes both of
        // them as part of this row.
        if (gifPlayerBinding.hasPendingBindings()) {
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
        // Only variable id 6 is accepted, as the view model; any other id returns false.
        if (6 == variableId) {
            setViewModel((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM vm) {
        // Slot 0 now listens to the new view model, replacing any listener on the previous one.
        updateRegistration(0, vm);
        this.viewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (gifPlayerBinding == null) {
            return; // a subclass (ChatMessageBindingImpl) holds its own included layouts
        }
        // Passing the owner down lets the included layouts observe lifecycle-aware data with the
        // same owner as this row.
        gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration slots used in executeBindings: 0 view
        // model, 1 highlight, 2 reactions count, 3 reactions.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeMessageHighlight(fieldId);
            case 2 :
                return onChangeReactionsCount(fieldId);
            case 3 :
                return onChangeReactions(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 marks the whole view model dirty, while property ids 48, 73 and 77 set bits
        // 4, 5 and 6, each of which feeds only one block. For example, id 73 sets 0x20, which
        // matches only the 0xa1 mask, so just the profile picture visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactionsCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so a change that lands mid-pass sets
            // new bits and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTagID = 0;
        float androidXmlResourcesDimensionMediaContainerResourcesDimenMessagesVerticalSpacingMaxAndroidXmlResourcesDimensionMediaContainerResourcesDimenMessagesVerticalSpacingMin = 0;
        IMessage viewModelIMessage = null;
        java.lang.String readableTimestamp = null;
        androidx.databinding.ObservableField<java.lang.Integer> reactionsCount = null;
        IMessageViewTouchListener viewLongPressListener = null;
        int viewModelHightlightDrawble = 0;
        java.lang.String senderName = null;
        ChatReactionsVM reactions = null;
        java.lang.String senderProfilePicUrl = null;
        IChatUser messageSender = null;
        int androidDatabindingViewDataBindingSafeUnboxReactionsCount0 = 0;
        MenuAdapter gifMediaVM = null;
        boolean showUserTeamNameJavaLangObjectNullBoolean = false;
        boolean messageHighlightGet = false;
        ChatMessageVM viewModel = this.viewModel;
        boolean showUserTeamName = false;
        Animator.AnimatorListener animatorListener = null;
        boolean viewModelIsMessageHighLightNeeded = false;
        boolean showProfilePic = false;
        int profilePicVisibility = 0;
        androidx.databinding.ObservableBoolean messageHighlight = null;
        boolean hasReactions = false;

        // 0xff is the union of bits 0 to 7; with none of them set, no value is read and only the
        // included bindings are flushed at the end.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x81 fires only for a new view model or a full rebind, because the message, tag,
            // long-press listener and GIF model are not tracked observables and change only with
            // the view model.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagID
                        viewModelTagID = viewModel.getTagID();
                        // read viewModel.iMessage
                        viewModelIMessage = viewModel.getIMessage();
                        // read viewModel.viewLongPressListener
                        viewLongPressListener = viewModel.getViewLongPressListener();
                        // read viewModel.gifMediaVM
                        gifMediaVM = viewModel.getGifMediaVM();
                    }


                    // A null view model or message leaves sender, timestamp and name null, and the
                    // picture URL then stays null as well.
                    if (viewModelIMessage != null) {
                        // read viewModel.iMessage.getSender()
                        messageSender = viewModelIMessage.getSender();
                        // read viewModel.iMessage.getReadableTimestamp()
                        readableTimestamp = viewModelIMessage.getReadableTimestamp();
                        // read viewModel.iMessage.getSenderName()
                        senderName = viewModelIMessage.getSenderName();
                    }


                    if (messageSender != null) {
                        // read viewModel.iMessage.getSender().getProfilePicUrl()
                        senderProfilePicUrl = messageSender.getProfilePicUrl();
                    }
            }
            // 0x93 combines the view model, the highlight observable (bit 1) and bit 4, so
            // toggling the highlight rereads all four highlight inputs together.
            if ((dirtyFlags & 0x93L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMessageHighLightNeeded()
                        viewModelIsMessageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                        // read viewModel.animatorListener
                        animatorListener = viewModel.getAnimatorListener();
                        // read viewModel.isMessageHighlight()
                        messageHighlight = viewModel.isMessageHighlight();
                        // read viewModel.hightlightDrawble
                        viewModelHightlightDrawble = viewModel.getHightlightDrawble();
                    }
                    // Re-registered each pass so slot 1 follows the ObservableBoolean the current
                    // view model returns; without one, the highlight reads as false.
                    updateRegistration(1, messageHighlight);


                    if (messageHighlight != null) {
                        // read viewModel.isMessageHighlight().get()
                        messageHighlightGet = messageHighlight.get();
                    }
            }
            // 0xc1 reacts to bit 6, the sender-name visibility property, as well as to a new view
            // model or a full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUserTeamName
                        showUserTeamName = viewModel.getShowUserTeamName();
                    }


                    showUserTeamNameJavaLangObjectNullBoolean = showUserTeamName ? true : false;
            }
            // 0xa1 reacts to bit 5, the profile-picture property; a null view model leaves
            // showProfilePic false, so the picture becomes invisible.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProfilePic
                        showProfilePic = viewModel.getShowProfilePic();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(showProfilePic) {
                            dirtyFlags |= 2048L;
                    }
                    else {
                            dirtyFlags |= 1024L;
                    }
                }


                    // a hidden profile picture keeps its space
                    profilePicVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x8d includes both the reactions object (bit 3) and its count (bit 2), because the
            // padding depends on the count read through the reactions.
            if ((dirtyFlags & 0x8dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reactions
                        reactions = viewModel.getReactions();
                    }
                    // The reactions object is registered before its count, since the count
                    // observable is only reachable through it and must follow it when the object
                    // changes.
                    updateRegistration(3, reactions);


                    if (reactions != null) {
                        // read viewModel.reactions.count
                        reactionsCount = reactions.getCount();
                    }
                    updateRegistration(2, reactionsCount);


                    // safeUnbox turns a null count into 0, so a missing count and a zero count
                    // both mean no reactions.
                    if (reactionsCount != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reactions.count)
                        androidDatabindingViewDataBindingSafeUnboxReactionsCount0 = androidx.databinding.ViewDataBinding.safeUnbox(reactionsCount.get());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reactions.count) > 0
                    hasReactions = androidDatabindingViewDataBindingSafeUnboxReactionsCount0 > 0;
                if((dirtyFlags & 0x8dL) != 0) {
                    if(hasReactions) {
                            dirtyFlags |= 512L;
                    }
                    else {
                            dirtyFlags |= 256L;
                    }
                }


                    // The media container's bottom padding takes one of two dimension resources: a
                    // count of 3 makes hasReactions true and picks the first, while 0 or null
                    // picks the second.
                    androidXmlResourcesDimensionMediaContainerResourcesDimenMessagesVerticalSpacingMaxAndroidXmlResourcesDimensionMediaContainerResourcesDimenMessagesVerticalSpacingMin = mediaContainer.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
            }
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.profileImage.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ImageBindingAdapters.loadImage(this.profileImage, senderProfilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            // These values come only from the view model and its message, so they are pushed only
            // when 0x81 matched; the GIF model handed to the included player is bound by it in
            // executeBindingsOn below.
            ChatBindingAdapters.setLongPressListener(this.messageContainer, viewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.messageContainer, viewModel, viewModelTagID);
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // The highlight call gets two resource colours, a fixed 5000L value and all four
            // highlight inputs at once, so it reruns whenever any of them may have changed.
            ChatBindingAdapters.animateHighlight(this.messageContainer, getColorFromResource(this.messageContainer, 2131099702), getColorFromResource(this.messageContainer, 2131100810), 5000L, viewModelIsMessageHighLightNeeded, animatorListener, messageHighlightGet, java.lang.Integer.valueOf(viewModelHightlightDrawble));
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mediaContainer, androidXmlResourcesDimensionMediaContainerResourcesDimenMessagesVerticalSpacingMaxAndroidXmlResourcesDimensionMediaContainerResourcesDimenMessagesVerticalSpacingMin);
        }
        // 0x89 leaves out the count bit, because a count change only alters the padding above and
        // does not hand the same reactions object to the included layout again.
        if ((dirtyFlags & 0x89L) != 0) {

            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ChatBindingAdapters.setVisible(this.senderNameText, showUserTeamNameJavaLangObjectNullBoolean);
        }
        // The included bindings are flushed last, after this pass has pushed the GIF model and
        // reactions into them, so they bind the new values in the same pass.
        executeBindingsOn(gifPlayerBinding);
        executeBindingsOn(reactionsBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not inspected because 1 is the only click source created in this class. Each
        // link of the chain is null-checked: the handler is asked for the sender's profile, by id
        // and team name, only when the view model, its message handler and its message all exist;
        // otherwise the tap does nothing.
        IMessageHandler viewModelMessageHandler1 = null;
        IMessage viewModelIMessage1 = null;
        ChatMessageVM viewModel1 = this.viewModel;
        boolean viewModelNull1 = false;

        viewModelNull1 = (viewModel1) != (null);
        if (viewModelNull1) {
            viewModelMessageHandler1 = viewModel1.getMessageHandler();


            viewModelNull1 = (viewModelMessageHandler1) != (null);
            if (viewModelNull1) {
                viewModelIMessage1 = viewModel1.getIMessage();


                viewModelNull1 = (viewModelIMessage1) != (null);
                if (viewModelNull1) {
                    viewModelMessageHandler1.onUserProfileRequested(viewModelIMessage1.getSenderId(), viewModelIMessage1.getSenderTeamName());
                }
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isMessageHighlight()
        flag 2 (0x4L): viewModel.reactions.count
        flag 3 (0x8L): viewModel.reactions
        flag 4 (0x10L): viewModel highlight properties
        flag 5 (0x20L): viewModel.showProfilePic
        flag 6 (0x40L): viewModel.showUserTeamName
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): no reactions
        flag 9 (0x200L): has reactions
        flag 10 (0x400L): profile picture hidden
        flag 11 (0x800L): profile picture shown
    flag mapping end*/
}
