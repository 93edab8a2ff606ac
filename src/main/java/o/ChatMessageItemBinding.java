/*
 * Binds one chat message row to a ChatMessageVM. The constructor maps the inflated views and two
 * included layouts, a GIF player and a reactions strip. setMessageVM and observable callbacks set
 * bits in mDirtyFlags, and executeBindings reads and clears those bits to push only the affected
 * values into the views. Observable sources are tracked under local field ids 0 to 3 (the VM, its
 * highlight flag, its reactions count and its reactions object), and onFieldChange turns their
 * callbacks into dirty bits. Included bindings are invalidated, given the lifecycle owner and
 * executed together with this one, and an avatar tap reaches the message handler through
 * onCallbackClick.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.OnClickCallback;

public class ChatMessageItemBinding extends ChatMessageItemBaseBinding implements OnClickCallback.Listener {
  /**
   * Declares eight binding slots; the static block makes the view in slot 4 host two included
   * layouts whose bindings land in slots 6 and 7.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);

  private static final SparseIntArray INCLUDED_VIEWS = null;

  static {
    INCLUDES.setIncludes(4, new String[] { "layout_gif_player", "layout_chat_message_reactions" }, new int[] { 6, 7 },
        new int[] { 2131558813, 2131558802 });
  }

  /**
   * Single click listener with callback id 1; it is attached to the avatar only on a full rebind.
   */
  private final View.OnClickListener mCallback;

  /**
   * Bits: 0x1 VM set or changed as a whole, 0x2 highlight flag, 0x4 reactions count, 0x8 reactions
   * object, 0x10, 0x20 and 0x40 for specific VM property ids, 0x80 full invalidation. Every read
   * and write happens under synchronized(this).
   */
  private long mDirtyFlags;

  private final FrameLayout avatarFrame;

  private final GifPlayerBinding gifPlayer;

  private final LinearLayout mboundView0;

  private final ChatMessageReactionsBinding reactionsBinding;

  private final CustomTextView timestampText;

  public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an eight-entry array: slot 0 root row, 1 avatar frame, 2 image and 3 text
    // (both handed to the base class), 4 include host, 5 timestamp, 6 GIF binding, 7 reactions
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, INCLUDED_VIEWS));
  }

  private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the local field count, matching registration ids 0 to 3 used below.
    super(bindingComponent, root, 4, (CircularImageView)bindings[2], (CustomTextView)bindings[3]);
    this.mDirtyFlags = -1L;
    // Each mapped view's tag is reset to null after lookup; setRootTag then tags the root so the
    // binding can be found from it.
    this.avatar.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.avatarFrame = (FrameLayout)bindings[1];
    this.avatarFrame.setTag(null);
    ((LinearLayout)bindings[4]).setTag(null);
    this.gifPlayer = (GifPlayerBinding)bindings[6];
    // The GIF and reactions bindings are registered as children of this binding; executeBindings
    // drives them through setGifMediaVM and setReactions.
    setContainedBinding(this.gifPlayer);
    this.reactionsBinding = (ChatMessageReactionsBinding)bindings[7];
    setContainedBinding(this.reactionsBinding);
    this.timestampText = (CustomTextView)bindings[5];
    this.timestampText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    this.mCallback = new OnClickCallback(this, 1);
    // Ends with a full invalidation, so the first executeBindings sees bit 0x80 and runs every
    // branch, including attaching the avatar click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x80 alone is enough, because every mask tested in executeBindings includes it.
      this.mDirtyFlags = 128L;
    } 
    this.gifPlayer.invalidateAll();
    this.reactionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings are pending if this binding has dirty bits or either included binding still has
    // work.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.gifPlayer.hasPendingBindings())
      return true; 
    if (this.reactionsBinding.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    // Only variable id 6 is recognized; any other id returns false to report that this binding did
    // not handle it.
    if (6 == variableId) {
      setMessageVM((ChatMessageVM)variable);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }

  public void setMessageVM(ChatMessageVM messageVM) {
    // Registers the new VM as local field 0, replacing the listener on the previous VM, so later
    // property changes reach onFieldChange with localFieldId 0.
    updateRegistration(0, messageVM);
    this.messageVM = messageVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Notifies property id 6, the same id setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings get the same owner as this row.
    this.gifPlayer.setLifecycleOwner(lifecycleOwner);
    this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by which registered source fired: 0 VM, 1 highlight flag, 2 reactions count,
    // 3 reactions object. Returning true requests a rebind; false ignores the change.
    switch (localFieldId) {
      default:
        return false;
      case 3:
        return onReactionsChanged(fieldId);
      case 2:
        return onCountChanged(fieldId);
      case 1:
        return onMessageHighlightChanged(fieldId);
      case 0:
        break;
    } 
    return onMessageChanged(fieldId);
  }

  private boolean onMessageChanged(int fieldId) {
    // fieldId 0 sets the same bit as a new VM. Property ids 48, 73 and 77 set 0x10, 0x20 and 0x40,
    // which executeBindings pairs with the highlight animation, avatar visibility and team-name
    // visibility.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    if (fieldId == 48) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      } 
      return true;
    } 
    if (fieldId == 73) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      } 
      return true;
    } 
    if (fieldId == 77) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * This helper and the two after it react only to fieldId 0 from their single observable.
   */
  private boolean onMessageHighlightChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onCountChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onReactionsChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Bits are read and cleared in one locked step, so a change arriving mid-bind sets fresh
      // bits for another pass rather than being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ChatMessageVM chatMessageVM = this.messageVM;
    String profilePicUrl = null;
    boolean hasReactions = false;
    IMessageViewTouchListener viewLongPressListener;
    MenuAdapter gifMediaVM;
    String readableTimestamp;
    String senderName;
    ChatReactionsVM reactions;
    Animator.AnimatorListener animatorListener;
    float paddingBottom;
    int avatarVisibility;
    int tagID;
    int hightlightDrawble;
    boolean showUserTeamName;
    boolean messageHighLightNeeded;
    boolean messageHighlighted;
    // 0xFF covers every bit; if none is set, all locals fall back to null, false or 0.
    if ((dirtyFlags & 0xFFL) != 0L) {
      // 0x81 means a new VM or a full rebind. A null VM, message or sender yields null values, so
      // the views are cleared rather than left unchanged.
      if ((dirtyFlags & 0x81L) != 0L) {
        IMessage iMessage;
        if (chatMessageVM != null) {
          tagID = chatMessageVM.getTagID();
          iMessage = chatMessageVM.getIMessage();
          viewLongPressListener = chatMessageVM.getViewLongPressListener();
          gifMediaVM = chatMessageVM.getGifMediaVM();
        } else {
          iMessage = null;
          viewLongPressListener = null;
          gifMediaVM = null;
          tagID = 0;
        } 
        IChatUser sender;
        if (iMessage != null) {
          sender = iMessage.getSender();
          readableTimestamp = iMessage.getReadableTimestamp();
          senderName = iMessage.getSenderName();
        } else {
          senderName = null;
          sender = null;
          readableTimestamp = null;
        } 
        if (sender != null) {
          profilePicUrl = sender.getProfilePicUrl();
        } else {
          profilePicUrl = null;
        } 
      } else {
        senderName = null;
        viewLongPressListener = null;
        gifMediaVM = null;
        profilePicUrl = null;
        readableTimestamp = null;
        tagID = 0;
      } 
      // 0x93 also fires on a highlight-flag change (0x2) or property bit 0x10. The
      // ObservableBoolean is re-registered on every pass so a different instance is still tracked;
      // a null one counts as not highlighted.
      if ((dirtyFlags & 0x93L) != 0L) {
        ObservableBoolean observableBoolean;
        if (chatMessageVM != null) {
          messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
          animatorListener = chatMessageVM.getAnimatorListener();
          observableBoolean = chatMessageVM.isMessageHighlight();
          hightlightDrawble = chatMessageVM.getHightlightDrawble();
        } else {
          observableBoolean = null;
          animatorListener = null;
          hightlightDrawble = 0;
          messageHighLightNeeded = false;
        } 
        updateRegistration(1, observableBoolean);
        if (observableBoolean != null) {
          messageHighlighted = observableBoolean.get();
        } else {
          messageHighlighted = false;
        } 
      } else {
        animatorListener = null;
        messageHighlighted = false;
        hightlightDrawble = 0;
        messageHighLightNeeded = false;
      } 
      if ((dirtyFlags & 0xC1L) != 0L && chatMessageVM != null) {
        showUserTeamName = chatMessageVM.getShowUserTeamName();
      } else {
        showUserTeamName = false;
      } 
      if ((dirtyFlags & 0xA1L) != 0L) {
        boolean showProfilePic;
        if (chatMessageVM != null) {
          showProfilePic = chatMessageVM.getShowProfilePic();
        } else {
          showProfilePic = false;
        } 
        if ((dirtyFlags & 0xA1L) != 0L)
          dirtyFlags |= showProfilePic ? 2048L : 1024L;
        // 0 = visible, 4 = invisible (keeps the avatar's space)
        if (showProfilePic) {
          avatarVisibility = 0;
        } else {
          avatarVisibility = 4;
        } 
      } else {
        avatarVisibility = 0;
      } 
      // 0x8D fires on a new VM or a change to the reactions object or count. safeUnbox turns a
      // null count into 0, so only a count above 0 sets hasReactions, which picks one of two
      // dimension resources for the avatar frame's bottom padding. A count of 2 takes the first; 0
      // or null takes the second.
      if ((dirtyFlags & 0x8DL) != 0L) {
        if (chatMessageVM != null) {
          reactions = chatMessageVM.getReactions();
        } else {
          reactions = null;
        } 
        updateRegistration(3, reactions);
        ObservableField<Integer> observableField;
        if (reactions != null) {
          observableField = reactions.getCount();
        } else {
          observableField = null;
        } 
        updateRegistration(2, observableField);
        if (ViewDataBinding.safeUnbox((observableField != null) ? (Integer)observableField.get() : null) > 0)
          hasReactions = true; 
        if ((dirtyFlags & 0x8DL) != 0L)
          dirtyFlags |= hasReactions ? 512L : 256L;
        paddingBottom = this.avatarFrame.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
      } else {
        reactions = null;
        paddingBottom = 0.0F;
      } 
    } else {
      viewLongPressListener = null;
      gifMediaVM = null;
      readableTimestamp = null;
      senderName = null;
      reactions = null;
      animatorListener = null;
      paddingBottom = 0.0F;
      avatarVisibility = 0;
      tagID = 0;
      hightlightDrawble = 0;
      showUserTeamName = false;
      messageHighLightNeeded = false;
      messageHighlighted = false;
    } 
    // The click listener depends on nothing observable, so it is attached only on full
    // invalidation.
    if ((dirtyFlags & 0x80L) != 0L)
      this.avatar.setOnClickListener(this.mCallback); 
    if ((dirtyFlags & 0xA1L) != 0L)
      this.avatar.setVisibility(avatarVisibility); 
    if ((dirtyFlags & 0x81L) != 0L) {
      // Loads the sender's picture URL, with the default profile drawable supplied for both
      // drawable parameters.
      ImageBindingAdapters.loadImage(this.avatar, profilePicUrl, AppCompatResources.getDrawable(this.avatar
            .getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatar
            .getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
      ChatBindingAdapters.setLongPressListener(this.mboundView0, viewLongPressListener);
      // The tag id is 0 when the VM is null.
      ChatBindingAdapters.setMessageTag(this.mboundView0, chatMessageVM, Integer.valueOf(tagID));
      this.gifPlayer.setGifMediaVM(gifMediaVM);
      TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
      TextViewBindingAdapter.setText(this.valueText, senderName);
    } 
    // Runs whenever any highlight input changes, including when the flag turns false, handing two
    // resource colours and the VM's highlight settings to animateHighlight.
    if ((dirtyFlags & 0x93L) != 0L) {
      LinearLayout linearLayout = this.mboundView0;
      ChatMessageBindingAdapters.animateHighlight(linearLayout, 
          getColorFromResource(linearLayout, 2131099702), 
          getColorFromResource(this.mboundView0, 2131100810), 5000L, 
          messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
    } 
    if ((dirtyFlags & 0x8DL) != 0L)
      ViewBindingAdapter.setPaddingBottom(this.avatarFrame, paddingBottom); 
    // Reactions are pushed only under 0x89, so a count-only change (0x4) updates the padding but
    // does not re-set the reactions binding's variable.
    if ((dirtyFlags & 0x89L) != 0L)
      this.reactionsBinding.setReactions(reactions); 
    // showUserTeamName defaults to false, so a null VM hides the name text.
    if ((dirtyFlags & 0xC1L) != 0L)
      ChatBindingAdapters.setVisible(this.valueText, 
          Boolean.valueOf(showUserTeamName)); 
    // Included bindings run last, after setGifMediaVM and setReactions above, so they bind the
    // values set in this pass.
    executeBindingsOn(this.gifPlayer);
    executeBindingsOn(this.reactionsBinding);
  }

  // Avatar click: asks the message handler to open the sender's profile.
  @Override
  public final void onCallbackClick(int sourceId, View callbackView) {
    // The VM is read at tap time, not at binding time; a null VM, handler or message makes the tap
    // do nothing. sourceId goes unchecked because only callback 1 exists.
    ChatMessageVM chatMessageVM = this.messageVM;
    if (chatMessageVM != null) {
      IMessageHandler iMessageHandler = chatMessageVM.getMessageHandler();
      if (iMessageHandler != null) {
        IMessage iMessage = chatMessageVM.getIMessage();
        if (iMessage != null)
          iMessageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName()); 
      } 
    } 
  }
}
