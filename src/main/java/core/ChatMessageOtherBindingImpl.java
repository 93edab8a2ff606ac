/*
 * Renders one ChatMessageVM into the row declared by ChatMessageOtherBinding and keeps the row in
 * sync with it. Setting the view model, or a change in one of its observed values, sets bits in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and reads
 * only the values whose groups are dirty. It pushes them into the views through the binding
 * adapters and finally runs the two nested bindings for the URL preview and the reactions. A click
 * on the profile image comes back through onCallbackClick, which asks the view model's message
 * handler to open the sender's profile.
 */
package core;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.OnClickCallback;
import databinding.LayoutChatMessageReactionsBinding;
import databinding.LayoutUrlPreviewChatMessageOtherBinding;
import o.ChatBindingAdapters;
import o.ImageBindingAdapters;
import o.LinkBindingAdapters;

public class ChatMessageOtherBindingImpl extends ChatMessageOtherBinding implements OnClickCallback.Listener {

  /**
   * Tells mapBindings that two container views hold included layouts, so their slots receive
   * bindings rather than plain views.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray viewsWithIds;
  /**
   * The only click listener, created with callback id 1; its clicks arrive in onCallbackClick.
   */
  private final View.OnClickListener onClickListener;
  // bindings
  private final FrameLayout messageFrame;
  private final LinearLayout messageContainer;
  private final LayoutChatMessageReactionsBinding reactionsBinding;
  // one bit per group of bindings that still has to be executed
  private long dirtyFlags = -1;

  static {
    // Ten slots hold the eight views inflated here plus the two included bindings: the reactions
    // layout sits inside view 3 at slot 9 and the URL preview inside view 5 at slot 8, which is
    // why the constructor casts views[9] and views[8] to binding types.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(
        3,
        new String[]{"layout_chat_message_reactions"},
        new int[]{9},
        new int[]{R.layout.layout_chat_message_reactions});
    INCLUDES.setIncludes(
        5,
        new String[]{"layout_url_preview_chat_message_other"},
        new int[]{8},
        new int[]{R.layout.layout_url_preview_chat_message_other});

    viewsWithIds = null;

  }

  /**
   * mapBindings walks the inflated root once into a ten-element array, and the private constructor
   * then unpacks that array by index.
   */
  public ChatMessageOtherBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            10,
            INCLUDES,
            viewsWithIds)
    );
  }

  private ChatMessageOtherBindingImpl(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] views) {
    // The value 5 is the number of observable fields this binding can watch, matching local field
    // ids 0 to 4 in onFieldChange.
    super(
        bindingComponent,
        root,
        5,
        (CircularImageView) views[2],
        (LinkableCustomTextView) views[6],
        (CustomTextView) views[7],
        (CustomTextView) views[4],
        (LayoutUrlPreviewChatMessageOtherBinding) views[8]
    );
    // The layout tags are only needed by mapBindings; each one is cleared once its view is held in
    // a field.
    profileImage.setTag(null);
    messageContainer = (LinearLayout) views[0];
    messageContainer.setTag(null);
    messageFrame = (FrameLayout) views[1];
    messageFrame.setTag(null);
    final LinearLayout layout = (LinearLayout) views[3];
    layout.setTag(null);
    reactionsBinding = (LayoutChatMessageReactionsBinding) views[9];
    // Attaches the included reactions binding to this binding as its parent, as is done for the
    // URL preview binding below.
    setContainedBinding(reactionsBinding);
    final LinearLayout layout1 = (LinearLayout) views[5];
    layout1.setTag(null);
    messageText.setTag(null);
    timestampText.setTag(null);
    senderNameText.setTag(null);
    setContainedBinding(urlPreviewBinding);
    setRootTag(root);
    // listeners
    onClickListener = new OnClickCallback(this, 1);
    // Runs last, so every field and the click listener exist before the first bind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x100 is set, yet every group mask tested in executeBindings (0x101, 0x125,
      // 0x141, 0x181, 0x119, 0x111) contains it, so a full invalidation re-runs every group, and
      // 0x100 on its own also re-attaches the click listener.
      dirtyFlags = 256;
    }

    // The nested bindings are invalidated too, because they are executed from this binding's
    // executeBindings.
    urlPreviewBinding.invalidateAll();
    reactionsBinding.invalidateAll();
    // notify
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    // Pending work in either nested binding counts as pending work for this row.
    if (urlPreviewBinding.hasPendingBindings()) {
      return true;
    }
    if (reactionsBinding.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  /**
   * setVariable
   *
   * @param variableId the variable id
   * @param variable   the variable to set
   * @return boolean 'isVariableSet'
   **/
  @Override
  public boolean setVariable(
      final int variableId,
      @Nullable final Object variable) {
    boolean variableSet = true;

    // Only variable id 6, the messageVM, is accepted; any other id returns false, so the caller
    // can tell that the variable does not belong to this layout.
    switch (variableId) {
      case 6:
        setMessageVM((ChatMessageVM) variable);
        break;
      default:
        variableSet = false;
        break;
    } // switch

    return variableSet;
  }

  /**
   * Sets the {@link ChatMessageVM} to use.
   *
   * @param messageVM the {@link ChatMessageVM} to set.
   */
  public void setMessageVM(@Nullable final ChatMessageVM messageVM) {
    // Observes the new view model as local field 0 and drops the previous one, so its property
    // changes reach onFieldZeroChanged; passing null simply stops observing.
    updateRegistration(0, messageVM);
    this.messageVM = messageVM;

    synchronized (this) {
      // Bit 0x1 is in every group mask, so a new view model refreshes every view that depends on
      // it.
      dirtyFlags |= 0x1;
    }

    // Uses the same id 6 as setVariable, so observers of this binding see the change.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    // Forwarded to both nested bindings so that they observe under the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);

    urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
    reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId) {
    // Local field ids are the ones passed to updateRegistration: 0 is the view model, 2 the
    // highlight flag, 3 the reaction count and 4 the reactions object. Each handler maps a change
    // to dirty bits and returns true when a rebind is needed.
    switch (localFieldId) {
      case 0:
        return onFieldZeroChanged(fieldId);
      case 1:
        return onFieldOneChanged(fieldId);
      case 2:
        return onFieldTwoChanged(fieldId);
      case 3:
        return onFieldThreeChanged(fieldId);
      case 4:
        return onFieldFourChanged(fieldId);
      default:
    }
    return false;

  }

  private boolean onFieldZeroChanged(final int fieldId) {
    // Field id 0 means the whole view model changed and sets 0x1, which refreshes every group. Ids
    // 48, 73 and 77 set 0x20, 0x40 and 0x80, and only the highlight (0x125), profile picture
    // visibility (0x141) and sender name visibility (0x181) masks contain those bits, so each such
    // change re-runs just one group.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    if (fieldId == 48) {
      synchronized (this) {
        dirtyFlags |= 0x20;
      }
      return true;
    }
    if (fieldId == 73) {
      synchronized (this) {
        dirtyFlags |= 0x40;
      }
      return true;
    }
    if (fieldId == 77) {
      synchronized (this) {
        dirtyFlags |= 0x80;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldOneChanged(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldTwoChanged(final int fieldId) {
    // When the highlight ObservableBoolean toggles, 0x4 is set, and only the highlight mask 0x125
    // contains that bit.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldThreeChanged(final int fieldId) {
    // A new reaction count sets 0x8, which is part of 0x119, so the bottom padding is recomputed
    // without resetting the reactions view model, whose mask 0x111 lacks that bit.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldFourChanged(final int fieldId) {
    // Replacing the reactions object sets 0x10, which both 0x119 and 0x111 contain, so the padding
    // and the reactions binding are both refreshed.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives while the views
    // are being updated sets fresh bits and leads to another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // variables
    final ChatMessageVM messageVM = this.messageVM;

    Animator.AnimatorListener animationandListener;
    LinkableCustomTextView.OnLinkClickListener hyperlinkClickListner;
    String senderName;
    String profilePicUrl;
    int hightlightDrawble;
    ChatReactionsVM reactions;
    IMessageViewTouchListener viewLongPressListener;
    UrlPreviewVM urlPreviewVM;
    long messageHighlightDuration;
    int tagID;
    String messageText1;
    String messageTextTimstamp;
    boolean messageHighLightNeeded;
    boolean messageHighlightVMIsMessageHigh;
    float textViewPaddingDimensionPixelValue;
    boolean conditionStatement;
    boolean conditionStatement6;

    // Values are read from the view model only when a group that needs them is dirty; otherwise
    // every local stays null, zero or false.
    if ((dirtyFlags & 0x1fdL) != 0) {

      if ((dirtyFlags & 0x101L) != 0) {
        final IMessage messageVMIMessage;
        // A null view model yields null texts, listeners and URL preview and a tag of 0, and the
        // setters below pass these on to the views as they are.
        if (messageVM != null) {
          tagID = messageVM.getTagID();
          messageVMIMessage = messageVM.getIMessage();
          viewLongPressListener = messageVM.getViewLongPressListener();
          urlPreviewVM = messageVM.getUrlPreviewVM();
          hyperlinkClickListner = messageVM.getOnLinkClickListener();
        } else {
          messageVMIMessage = null;
          viewLongPressListener = null;
          urlPreviewVM = null;
          hyperlinkClickListner = null;
          tagID = 0;
        }
        final IChatUser senderAlias;
        // Texts come from the IMessage and the picture URL comes from its sender; a null anywhere
        // along that chain gives null values rather than an exception.
        if (messageVMIMessage != null) {
          senderAlias = messageVMIMessage.getSender();
          messageText1 = messageVMIMessage.getMessage();
          messageTextTimstamp = messageVMIMessage.getReadableTimestamp();
          senderName = messageVMIMessage.getSenderName();
        } else {
          senderName = null;
          senderAlias = null;
          messageText1 = null;
          messageTextTimstamp = null;
        }
        if (senderAlias != null) {
          profilePicUrl = senderAlias.getProfilePicUrl();
        } else {
          profilePicUrl = null;
        }
      } else {
        senderName = null;
        viewLongPressListener = null;
        urlPreviewVM = null;
        hyperlinkClickListner = null;
        profilePicUrl = null;
        messageText1 = null;
        messageTextTimstamp = null;
        tagID = 0;
      }
      if ((dirtyFlags & 0x125L) != 0) {
        final ObservableBoolean boolMessageHighlightVM;
        if (messageVM != null) {
          messageHighLightNeeded = messageVM.isMessageHighLightNeeded();
          animationandListener = messageVM.getAnimatorListener();
          boolMessageHighlightVM = messageVM.isMessageHighlight();
          hightlightDrawble = messageVM.getHightlightDrawble();
          messageHighlightDuration = messageVM.getMessageHighlightDuration();
        } else {
          messageHighlightDuration = 0;
          boolMessageHighlightVM = null;
          animationandListener = null;
          hightlightDrawble = 0;
          messageHighLightNeeded = false;
        }

        // Local field 2 is re-registered on every pass, so observation follows the current view
        // model's highlight flag and a later toggle triggers onFieldTwoChanged.
        this.updateRegistration(2, boolMessageHighlightVM);
        if (boolMessageHighlightVM != null) {
          messageHighlightVMIsMessageHigh = boolMessageHighlightVM.get();
        } else {
          messageHighlightVMIsMessageHigh = false;
        }
      } else {
        messageHighlightDuration = 0;
        animationandListener = null;
        messageHighlightVMIsMessageHigh = false;
        hightlightDrawble = 0;
        messageHighLightNeeded = false;
      }
      // Both visibility flags fall back to false when the view model is null or their group is
      // clean.
      if ((dirtyFlags & 0x181L) != 0 && messageVM != null) {
        conditionStatement6 = messageVM.getShowUserTeamName();
      } else {
        conditionStatement6 = false;
      }
      if ((dirtyFlags & 0x141L) != 0 && messageVM != null) {
        conditionStatement = messageVM.getShowProfilePic();
      } else {
        conditionStatement = false;
      }

      if ((dirtyFlags & 0x119L) != 0) {
        if (messageVM != null) {
          reactions = messageVM.getReactions();
        } else {
          reactions = null;
        }
        // Fields 4 and 3 are re-registered to the current reactions object and its count, so
        // replacing the object and changing the count each trigger a rebind.
        this.updateRegistration(4, reactions);
        final ObservableField<Integer> countVM;
        if (reactions != null) {
          countVM = reactions.getCount();
        } else {
          countVM = null;
        }
        this.updateRegistration(3, countVM);
        // safeUnbox turns a null count into 0, so a missing count reads as no reactions: a count
        // of 3 gives true, while a count of null or 0 gives false.
        final boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(
                countVM != null ? countVM.get() : null) > 0;
        if ((dirtyFlags & 0x119L) != 0) {
          // The chosen branch is recorded only in the local copy of the flags, as 0x400 or 0x200.
          dirtyFlags |= hasReactions ? 0x400L : 0x200L;
        }

        // the bottom padding depends on whether any reactions are shown
        textViewPaddingDimensionPixelValue = messageFrame.getResources()
                .getDimension(hasReactions ? 2131165387 : 2131165379);
      } else {
        textViewPaddingDimensionPixelValue = 0.0f;
        reactions = null;
      }
    } else {
      messageHighlightDuration = 0;
      profilePicUrl = null;
      reactions = null;
      urlPreviewVM = null;
      senderName = null;
      messageTextTimstamp = null;
      hyperlinkClickListner = null;
      messageText1 = null;
      viewLongPressListener = null;
      animationandListener = null;
      textViewPaddingDimensionPixelValue = 0.0f;
      tagID = 0;
      hightlightDrawble = 0;
      messageHighLightNeeded = false;
      messageHighlightVMIsMessageHigh = false;
      conditionStatement6 = false;
      conditionStatement = false;
    }

    // Bit 0x100 is set only by invalidateAll, so the click listener is attached on the first bind
    // and after full invalidations, not on every view model change.
    if ((dirtyFlags & 0x100L) != 0) {
      this.profileImage.setOnClickListener(this.onClickListener);
    }

    if ((dirtyFlags & 0x141L) != 0) {
      ChatBindingAdapters.setImageVisible(profileImage, conditionStatement);
    }

    // Group 0x101 covers everything read directly from the view model and its message: image, long
    // press, tag, texts, link listener and URL preview. The same default profile drawable is
    // passed in both drawable slots of loadImage.
    if ((dirtyFlags & 0x101L) != 0) {
      ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl, AppCompatResources
              .getDrawable(this.profileImage.getContext(),
                      R.drawable.ic_one_to_one_default_profile),
              AppCompatResources
                      .getDrawable(this.profileImage.getContext(),
                              R.drawable.ic_one_to_one_default_profile), false, null,
              null, null);
      ChatBindingAdapters.setLongPressListener(this.messageContainer, viewLongPressListener);
      ChatBindingAdapters.setMessageTag(this.messageContainer, messageVM, tagID);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageText1);
      LinkBindingAdapters.setOnLinkClickListener(this.messageText, hyperlinkClickListner);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, messageTextTimstamp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, senderName);
      this.urlPreviewBinding.setUrlPreviewVM(urlPreviewVM);
    }

    if ((dirtyFlags & 0x125L) != 0) {
      // Two colour resources and all the highlight values go through one adapter call, so a change
      // to the flag, duration, drawable or listener re-applies the whole highlight.
      ChatBindingAdapters.setHighlightBackground(this.messageContainer, getColorFromResource(
              this.messageContainer,
              2131099702), getColorFromResource(
              this.messageContainer, 2131100810),
              messageHighlightDuration,
              messageHighLightNeeded,
              animationandListener, messageHighlightVMIsMessageHigh,
              hightlightDrawble);
    }
    if ((dirtyFlags & 0x119L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.messageFrame,
              textViewPaddingDimensionPixelValue);
    }
    // Only mask 0x111 passes the reactions view model on, so a count change alone (0x8) updates
    // the padding without resetting the reactions binding's variable.
    if ((dirtyFlags & 0x111L) != 0) {
      this.reactionsBinding.setReactionsVM(reactions);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      ChatBindingAdapters.setVisible(this.senderNameText, conditionStatement6);
    }

    // The nested bindings run after their variables were set above, so they render this pass's
    // values.
    executeBindingsOn(this.urlPreviewBinding);
    executeBindingsOn(this.reactionsBinding);
  }

  /**
   * Callback Listener.
   *
   * @param position   the id of the callback that fired.
   * @param clickedIew the clicked (source) view.
   */
  @Override
  public final void onCallbackClick(final int position, final View clickedIew) {
    // localize variables for thread safety
    final ChatMessageVM messageVM = this.messageVM;
    final IMessageHandler handler;
    final IMessage messageVMIMessage;

    // A null view model, handler or message ends the click without action; the callback id is not
    // checked, because this binding creates only id 1.
    if (messageVM == null) {
      return;
    }
    handler = messageVM.getMessageHandler();
    if (handler == null) {
      return;
    }
    messageVMIMessage = messageVM.getIMessage();
    if (messageVMIMessage == null) {
      return;
    }

    handler.onUserProfileRequested(messageVMIMessage.getSenderId(),
            messageVMIMessage.getSenderTeamName());
  }
}
