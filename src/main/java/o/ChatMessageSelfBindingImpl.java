/*
 * Data binding for a chat message row: maps the view tree, records which ChatMessageVM observables
 * changed as bits in mDirtyFlags, and pushes values into the views in executeBindings. Bits are
 * 0x1 for the VM, 0x2 to 0x8 for its timestamp, highlight and reactions observables, 0x10 for VM
 * field 48, and 0x20 for invalidateAll. executeBindings takes and clears the bits, then reruns
 * only the groups whose masks match. Finally it runs the included URL preview and reactions
 * bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import databinding.LayoutChatMessageReactionsBinding;
import databinding.LayoutUrlPreviewChatMessageSelfBinding;

public class ChatMessageSelfBindingImpl extends ChatMessageSelfBinding {
  /**
   * Seven binding slots: root, inner layout, message, time, URL preview include, reactions
   * include, and the bubble container.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 includes the reactions layout into index 5, and slot 1 includes the URL preview into
    // index 4.
    sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, 
        new  int[]{
        5
        }, 
        new  int[]{
        2131558802
        });
    sIncludes.setIncludes(1, new String[]{"layout_url_preview_chat_message_self"},
        new int[]{4}, new int[]{2131558841});
    sViewsWithIds = new SparseIntArray();
    // The bubble container is mapped to index 6 but bound to nothing.
    sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
  }

  private final LinearLayout rootLayout;
  private final LayoutChatMessageReactionsBinding reactionsBinding;
  // -1 marks every binding as dirty until the first rebind
  private long mDirtyFlags = -1;

  public ChatMessageSelfBindingImpl(
    final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ChatMessageSelfBindingImpl(
    final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 4 is the number of observable local fields, matching ids 0–3 in onFieldChange. Slots 2, 3
    // and 4 become message, time and urlPreview.
    super(bindingComponent, root, 4, (LinkableCustomTextView) bindings[2],
        (CustomTextView) bindings[3],
        (LayoutUrlPreviewChatMessageSelfBinding) bindings[4]);
    rootLayout = (LinearLayout) bindings[0];
    // Clears the tags used while mapping the views.
    rootLayout.setTag(null);
    reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[5];
    setContainedBinding(reactionsBinding);
    ((LinearLayout) bindings[1]).setTag(null);
    message.setTag(null);
    time.setTag(null);
    setContainedBinding(urlPreview);
    setRootTag(root);
    // Setting the all bit makes the first executeBindings fill every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is in every group mask (0x21, 0x35, 0x29), so each group rebinds. The included
      // bindings are invalidated too.
      mDirtyFlags = 0x20L;
    }
    urlPreview.invalidateAll();
    reactionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or either included binding has dirty bits.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (urlPreview.hasPendingBindings()) {
      return true;
    }
    if (reactionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Variable id 6 is the only one accepted; any other id returns false without changing state.
    if (6 == variableId) {
      setChatMessageVM((ChatMessageVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChatMessageVM(final ChatMessageVM ChatMessageVM) {
    // Registers the VM as local field 0, so its changes come back through onFieldChange with
    // localFieldId 0.
    updateRegistration(0, ChatMessageVM);
    mChatMessageVM = ChatMessageVM;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    urlPreview.setLifecycleOwner(lifecycleOwner);
    reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids map as 0 VM, 1 timestamp, 2 highlight flag, 3 reactions. Unknown ids return
    // false, meaning no rebind.
    switch (localFieldId) {
      case 0:
        return onChatMessageVMChanged(fieldId);
      case 1:
        return onTimestampChanged(fieldId);
      case 2:
        return onMessageHighlightChanged(fieldId);
      case 3:
        return onReactionsChanged(fieldId);
    }
    return false;
  }

  private boolean onChatMessageVMChanged(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change to VM field 48 sets 0x10. Of the group masks, only the highlight mask 0x35 contains
    // that bit, so only the highlight animation reruns.
    if (fieldId == 48) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onTimestampChanged(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onMessageHighlightChanged(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onReactionsChanged(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a change during binding sets fresh bits for
    // the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String chatMessageVMMessagePayloadMessage = null;
    java.lang.String chatMessageVMMessagePayloadTimeStamp = null;
    boolean chatMessageVMIsMessageHighLightNeeded = false;
    android.animation.Animator.AnimatorListener chatMessageVMAnimatorListener = null;
    androidx.databinding.ObservableBoolean chatMessageVMIsMessageHighlight = null;
    boolean chatMessageVMIsMessageHighlightGet = false;
    int chatMessageVMHightlightDrawble = 0;
    com.app.dream11.chat.viewmodels.IMessageViewTouchListener chatMessageVMViewLongPressListener = null;
    int chatMessageVMTagID = 0;
    com.app.dream11.chat.viewmodels.UrlPreviewVM chatMessageVMUrlPreviewVM = null;
    com.app.dream11.chat.reaction.ChatReactionsVM chatMessageVMReactions = null;
    long chatMessageVMMessageHighlightDuration = 0;
    com.app.dream11.chat.interfaces.IMessage chatMessageVMMessagePayload = null;
    com.app.dream11.ui.LinkableCustomTextView.OnLinkClickListener chatMessageVMOnLinkClickListener = null;
    final ChatMessageVM chatMessageVM = mChatMessageVM;

    // 0x3d is the union of the three group masks. When none is set, all VM reads are skipped.
    if ((dirtyFlags & 0x3dL) != 0) {
      if ((dirtyFlags & 0x21L) != 0) {
        // With a null VM the locals keep their null, 0 and false defaults, and those defaults are
        // still pushed to the views.
        if (chatMessageVM != null) {
          chatMessageVMTagID = chatMessageVM.getTagID();
          chatMessageVMMessagePayload = chatMessageVM.getIMessage();
          chatMessageVMViewLongPressListener = chatMessageVM.getViewLongPressListener();
          chatMessageVMUrlPreviewVM = chatMessageVM.getUrlPreviewVM();
          chatMessageVMOnLinkClickListener = chatMessageVM.getOnLinkClickListener();
        }
        if (chatMessageVMMessagePayload != null) {
          chatMessageVMMessagePayloadMessage = chatMessageVMMessagePayload.getMessage();
          chatMessageVMMessagePayloadTimeStamp = chatMessageVMMessagePayload.getReadableTimestamp();
        }
      }
      if ((dirtyFlags & 0x35L) != 0) {
        if (chatMessageVM != null) {
          chatMessageVMIsMessageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
          chatMessageVMAnimatorListener = chatMessageVM.getAnimatorListener();
          chatMessageVMIsMessageHighlight = chatMessageVM.isMessageHighlight();
          chatMessageVMHightlightDrawble = chatMessageVM.getHightlightDrawble();
          chatMessageVMMessageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
        }
        // Re-registering local field 2 on each pass moves observation to the VM's current
        // highlight object.
        updateRegistration(2, chatMessageVMIsMessageHighlight);
        if (chatMessageVMIsMessageHighlight != null) {
          chatMessageVMIsMessageHighlightGet = chatMessageVMIsMessageHighlight.get();
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (chatMessageVM != null) {
          chatMessageVMReactions = chatMessageVM.getReactions();
        }
        // Likewise moves observation of local field 3 to the current reactions object.
        updateRegistration(3, chatMessageVMReactions);
      }
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ChatMessageBindingAdapters.setLongPressListener(rootLayout, chatMessageVMViewLongPressListener);
      ChatMessageBindingAdapters.setMessageTag(rootLayout, chatMessageVM, java.lang.Integer.valueOf(chatMessageVMTagID));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, chatMessageVMMessagePayloadMessage);
      LinkTextBindingAdapters.setOnLinkClickListener(message, chatMessageVMOnLinkClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(time, chatMessageVMMessagePayloadTimeStamp);
      this.urlPreview.setUrlPreviewVM(chatMessageVMUrlPreviewVM);
    }
    if ((dirtyFlags & 0x35L) != 0) {
      // Both colors are resolved from resources on each highlight pass.
      ChatMessageBindingAdapters.animateHighlight(this.rootLayout, getColorFromResource(this.rootLayout, 2131099702),
          getColorFromResource(this.rootLayout, 2131100810), chatMessageVMMessageHighlightDuration,
          chatMessageVMIsMessageHighLightNeeded, chatMessageVMAnimatorListener,
          chatMessageVMIsMessageHighlightGet, Integer.valueOf(chatMessageVMHightlightDrawble));
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.reactionsBinding.setReactions(chatMessageVMReactions);
    }
    // The included bindings run last, after their variables were set above.
    executeBindingsOn(urlPreview);
    executeBindingsOn(reactionsBinding);
  }
}
