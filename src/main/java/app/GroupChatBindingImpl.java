/*
 * Binds a GroupChatVM and its nested view models to a group chat layout of containers, text views,
 * a reaction overlay and five included layout bindings. Observables read during a pass are
 * registered under local slots 0 to 17. When one fires, onFieldChange sets the matching bit in
 * goingAway and the framework schedules executeBindings. setViewModel and invalidateAll set high
 * bits that every mask contains, so both force a full pass. executeBindings takes and clears the
 * mask under a lock and recomputes only the values whose masks are hit. It then pushes them into
 * views and child bindings and runs the children's pending bindings.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;

import databinding.LayoutChatExitAndBlockUserBinding;
import databinding.LayoutChatInputBarBinding;
import databinding.LayoutChatWindowBinding;
import databinding.LayoutGroupLeaderboardBinding;
import databinding.ToolbarGroupChatBinding;
import o.ReactionType;
import o.ViewBindingAdapters;

public class GroupChatBindingImpl extends GroupChatBinding {

    /**
     * Tells mapBindings which layouts are included under which parent views; built once in the
     * static block.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts iincludedLayouts;
    private static final SparseIntArray sparseIntArray;
    // Bit mask of binding changes that still have to be applied
    private long goingAway = -1L;
    /**
     * Included toolbar binding; it receives the whole GroupChatVM rather than a nested model.
     */
    private final ToolbarGroupChatBinding toolbarGroupChatBinding;
    /**
     * Included binding at slot 12; it is handed exitOrContinueVM whenever bits in 0xc4014 are
     * dirty.
     */
    private final LayoutChatExitAndBlockUserBinding go;
    /**
     * Passed cannotSendMessage through ViewBindingAdapters.setVisible, the opposite value from the
     * one that sets the input bar's visibility.
     */
    private final FrameLayout goneToVisible;
    /**
     * Passed notMemberOfGroup through setVisible; that value is true when membership is false or
     * null, or when the view model is absent.
     */
    private final D11TextView visibleToGone;

    static {
        // Size 14 must equal the binding count given to mapBindings. The include indices 9 to 13
        // must match the casts in the private constructor: 9 toolbar, 10 leaderboard, 11 chat
        // window, 12 go, 13 input bar.
        iincludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Entry 0 hosts two includes, so the names, binding indices and layout id arrays are
        // parallel and must keep the same order and length.
        iincludedLayouts.setIncludes(0, new String[]{"layout_group_leaderboard", "layout_chat_window"},
                new int[]{10, 11}, new int[]{2131558815, 2131558807});
        iincludedLayouts.setIncludes(1, new String[]{"toolbar_group_chat"},
                new int[]{9}, new int[]{2131559013});
        iincludedLayouts.setIncludes(2, new String[]{"layout_chat_exit_and_block_user"},
                new int[]{12}, new int[]{2131558795});
        iincludedLayouts.setIncludes(3, new String[]{"layout_chat_input_bar"},
                new int[]{13}, new int[]{2131558797});
        // No views are mapped by id alone, so mapBindings gets no id-to-index table.
        sparseIntArray = null;
    }

    /**
     * Replaces the pending mask with 0x80000 instead of OR-ing into it. That bit is inside every
     * check in executeBindings, so the next pass recomputes everything. Included bindings keep
     * their own flags and are invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            goingAway = 524288L;
        }
        toolbarGroupChatBinding.invalidateAll();
        groupLeaderboardLayout.invalidateAll();
        chatWindowLayout.invalidateAll();
        go.invalidateAll();
        chatInputBarLayout.invalidateAll();

        // Schedules executeBindings so the freshly set bits are applied.
        requestRebind();
    }

    /**
     * Reads its own mask under the same lock the writers use, then asks each included binding, so
     * a pending change anywhere below still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (goingAway != 0L) {
                return true;
            }
        }
        if (toolbarGroupChatBinding.hasPendingBindings()) {
            return true;
        }
        if (groupLeaderboardLayout.hasPendingBindings()) {
            return true;
        }
        if (chatWindowLayout.hasPendingBindings()) {
            return true;
        }
        if (go.hasPendingBindings()) {
            return true;
        }
        if (chatInputBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 24 is accepted, the same id notified in setViewModel. Any other id returns
     * false, telling the caller the variable does not belong to this layout. A value of the wrong
     * type for id 24 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((GroupChatVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model before setting bit 0x40000, which every mask in executeBindings
     * contains. On the next pass all nested models and observables are therefore re-read and
     * re-registered from the new model.
     */
    public void setViewModel(GroupChatVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            goingAway |= 0x40000L;
        }
        // Notifies listeners of this binding's own property 24 before the rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included binding so LiveData-backed expressions inside them
     * observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarGroupChatBinding.setLifecycleOwner(lifecycleOwner);
        groupLeaderboardLayout.setLifecycleOwner(lifecycleOwner);
        chatWindowLayout.setLifecycleOwner(lifecycleOwner);
        go.setLifecycleOwner(lifecycleOwner);
        chatInputBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots are the ids passed to updateRegistration in executeBindings. Each handler sets bit 1
     * << slot; for example, slot 9 sets 0x200 and slot 17 sets 0x20000. Returning true makes the
     * framework request a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onInputBarChanged(object, fieldId);
            case 1:
                return onLongPressOptionChanged(object, fieldId);
            case 2:
                return onChatWindowChanged(object, fieldId);
            case 3:
                return onShouldShowReactionChanged(object, fieldId);
            case 4:
                return onExitOrContinueChanged(object, fieldId);
            case 5:
                return onSubtitleChanged(object, fieldId);
            case 6:
                return onExitButtonChanged(object, fieldId);
            case 7:
                return onLeaderboardBandChanged(object, fieldId);
            case 8:
                return onOverlayChanged(object, fieldId);
            case 9:
                return onCanUserSendMessageChanged(object, fieldId);
            case 10:
                return onMuteTextChanged(object, fieldId);
            case 11:
                return onMemberChanged(object, fieldId);
            case 12:
                return onBaseChatChanged(object, fieldId);
            case 13:
                return onFrozenMessageChanged(object, fieldId);
            case 14:
                return onExitOrContinueFieldChanged(object, fieldId);
            case 15:
                return onMutedMessageChanged(object, fieldId);
            case 16:
                return onExtraChanged(object, fieldId);
            case 17:
                return onReactionsChanged(object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit. A report for any other property id returns false, so no rebind
     * follows.
     */
    private boolean onInputBarChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x1L;
        }
        return true;
    }

    private boolean onLongPressOptionChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x2L;
        }
        return true;
    }

    private boolean onChatWindowChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 appears only in 0xc100a and 0xc1008, so a reaction-flag change re-reads overlay data
     * and visibility and nothing else.
     */
    private boolean onShouldShowReactionChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x8L;
        }
        return true;
    }

    private boolean onExitOrContinueChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x10L;
        }
        return true;
    }

    private boolean onSubtitleChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x20L;
        }
        return true;
    }

    private boolean onExitButtonChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x40L;
        }
        return true;
    }

    private boolean onLeaderboardBandChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x80L;
        }
        return true;
    }

    private boolean onOverlayChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x100L;
        }
        return true;
    }

    private boolean onCanUserSendMessageChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x200L;
        }
        return true;
    }

    private boolean onMuteTextChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x400L;
        }
        return true;
    }

    private boolean onMemberChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x800L;
        }
        return true;
    }

    private boolean onBaseChatChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x1000L;
        }
        return true;
    }

    private boolean onFrozenMessageChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 14 is the ObservableField that holds the exit-or-continue model. Bit 0x4000 re-reads
     * that field and moves the slot 4 registration onto whatever model it now holds.
     */
    private boolean onExitOrContinueFieldChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x4000L;
        }
        return true;
    }

    private boolean onMutedMessageChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x8000L;
        }
        return true;
    }

    private boolean onExtraChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x10000L;
        }
        return true;
    }

    /**
     * Bit 0x20000 is in 0xe100a and 0xe1000 but not in 0xc100a. A list change therefore refreshes
     * only the available reactions, leaving overlay visibility and position alone.
     */
    private boolean onReactionsChanged(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            goingAway |= 0x20000L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask inside the lock means a change arriving mid-pass sets fresh
        // bits and triggers another rebind instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = goingAway;
            goingAway = 0L;
        }
        // Read once into a local; a setViewModel during the pass sets its own dirty bit and is
        // handled on the following pass.
        GroupChatVM viewModel = this.viewModel;
        boolean showReaction;
        BaseChatWindowVM baseChatWindowVM;
        ChatWindowInputBarVM chatInpurBarVM;
        int inputBarVisibility;
        Boolean showExitAndContinueBtn;
        ExitOrContinueGroupVM exitOrContinueVM;
        GroupLeaderboardVM groupLeaderboardVM;
        Boolean leaderboardBandVisible;
        ReactionViewPositionData data;
        androidx.databinding.ObservableArrayList<ReactionType> reactions;
        boolean cannotSendMessage;
        boolean notMemberOfGroup;
        CharSequence muteMessage;
        Boolean showUserMuted;
        Boolean showGroupFrozen;
        IChatReactionOverlayListener reactionOverlayListener;
        // 0xefedf is the union of the compute masks below; when none of its bits is set, the else
        // branch leaves every local at its default.
        if ((0xefedfL & dirtyFlags) != 0L) {
            // Runs for a new model, a full invalidate or a change on the input bar model itself
            // (slot 0).
            if ((dirtyFlags & 0xc0001L) != 0L) {
                if (viewModel != null) {
                    chatInpurBarVM = viewModel.getChatInpurBarVM();
                } else {
                    chatInpurBarVM = null;
                }
                // Re-registering slot 0 drops the listener on the previous input bar model and
                // attaches one to the current model; a null value only unregisters.
                updateRegistration(0, chatInpurBarVM);
            } else {
                chatInpurBarVM = null;
            }
            // 0xc4054 joins the chat window model (0x4) with the three observables read through it
            // (0x10, 0x40, 0x4000), since each of them needs chatWindowVM in hand.
            if ((dirtyFlags & 0xc4054L) != 0L) {
                BaseChatWindowVM chatWindowVM;
                if (viewModel != null) {
                    chatWindowVM = viewModel.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                updateRegistration(2, chatWindowVM);
                if ((dirtyFlags & 0xc0044L) != 0L) {
                    androidx.databinding.ObservableField<Boolean> shouldShowExitAndContinueBtn;
                    if (chatWindowVM != null) {
                        shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
                    } else {
                        shouldShowExitAndContinueBtn = null;
                    }
                    updateRegistration(6, shouldShowExitAndContinueBtn);
                    if (shouldShowExitAndContinueBtn != null) {
                        showExitAndContinueBtn = shouldShowExitAndContinueBtn.get();
                    } else {
                        showExitAndContinueBtn = null;
                    }
                } else {
                    showExitAndContinueBtn = null;
                }
                // Two-level chain: slot 14 watches the ObservableField and slot 4 watches the
                // model it currently holds. Replacing the held model (0x4000) and a change inside
                // it (0x10) both rebind go.
                if ((dirtyFlags & 0xc4014L) != 0L) {
                    androidx.databinding.ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupVM;
                    if (chatWindowVM != null) {
                        exitOrContinueGroupVM = chatWindowVM.getExitOrContinueGroupVM();
                    } else {
                        exitOrContinueGroupVM = null;
                    }
                    updateRegistration(14, exitOrContinueGroupVM);
                    if (exitOrContinueGroupVM != null) {
                        exitOrContinueVM = exitOrContinueGroupVM.get();
                    } else {
                        exitOrContinueVM = null;
                    }
                    updateRegistration(4, exitOrContinueVM);
                } else {
                    exitOrContinueVM = null;
                }
            } else {
                exitOrContinueVM = null;
                showExitAndContinueBtn = null;
            }
            // Worked case: with the model present and the field holding false, canSendMessage is
            // false, so cannotSendMessage is true and inputBarVisibility is 8 (View.GONE). A null
            // field or a null model unboxes to false and gives the same result.
            long canSendFlags = dirtyFlags & 0xc0200L;
            if (canSendFlags != 0L) {
                androidx.databinding.ObservableField canUserSendMessage;
                if (viewModel != null) {
                    canUserSendMessage = viewModel.getCanUserSendMessage();
                } else {
                    canUserSendMessage = null;
                }
                updateRegistration(9, canUserSendMessage);
                boolean canSendMessage = androidx.databinding.ViewDataBinding.safeUnbox(canUserSendMessage != null
                        ? (Boolean) canUserSendMessage.get() : null);
                if (canSendFlags != 0L) {
                    dirtyFlags |= canSendMessage ? 0x200000L : 0x100000L;
                }
                cannotSendMessage = !canSendMessage;
                if (!canSendMessage) {
                    inputBarVisibility = 8;
                } else {
                    inputBarVisibility = 0;
                }
            } else {
                // These defaults are never applied, because the apply step uses the same 0xc0200
                // mask as the branch above.
                cannotSendMessage = false;
                inputBarVisibility = 0;
            }
            // The leaderboard model is fetched afresh but not registered; only its band-visibility
            // field is watched, on slot 7.
            if ((dirtyFlags & 0xc0080L) != 0L) {
                if (viewModel != null) {
                    groupLeaderboardVM = viewModel.getGroupLeaderboardVM();
                } else {
                    groupLeaderboardVM = null;
                }
                androidx.databinding.ObservableField<Boolean> leaderboardEntryPointBandVisibility;
                if (groupLeaderboardVM != null) {
                    leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                } else {
                    leaderboardEntryPointBandVisibility = null;
                }
                updateRegistration(7, leaderboardEntryPointBandVisibility);
                if (leaderboardEntryPointBandVisibility != null) {
                    leaderboardBandVisible = leaderboardEntryPointBandVisibility.get();
                } else {
                    leaderboardBandVisible = null;
                }
            } else {
                groupLeaderboardVM = null;
                leaderboardBandVisible = null;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                androidx.databinding.ObservableField muteMessageText;
                if (viewModel != null) {
                    muteMessageText = viewModel.getMuteMessageText();
                } else {
                    muteMessageText = null;
                }
                updateRegistration(10, muteMessageText);
                if (muteMessageText != null) {
                    muteMessage = (CharSequence) muteMessageText.get();
                } else {
                    muteMessage = null;
                }
            } else {
                muteMessage = null;
            }
            // notMemberOfGroup is true when the field holds false or null or the model is missing.
            // A first pass with no view model therefore yields true.
            if ((dirtyFlags & 0xc0800L) != 0L) {
                androidx.databinding.ObservableField userMemberOfGroup;
                if (viewModel != null) {
                    userMemberOfGroup = viewModel.isUserMemberOfGroup();
                } else {
                    userMemberOfGroup = null;
                }
                updateRegistration(11, userMemberOfGroup);
                notMemberOfGroup = !androidx.databinding.ViewDataBinding.safeUnbox(userMemberOfGroup != null
                        ? (Boolean) userMemberOfGroup.get() : null);
            } else {
                notMemberOfGroup = false;
            }
            // 0xe100a covers the base chat model (0x1000), long-press data (0x2), the reaction
            // flag (0x8) and the reaction list (0x20000), plus the two full-rebind bits.
            if ((dirtyFlags & 0xe100aL) != 0L) {
                if (viewModel != null) {
                    baseChatWindowVM = viewModel.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(12, baseChatWindowVM);
                // Position data and the show flag are fetched together because showReactionView
                // takes both.
                if ((dirtyFlags & 0xc100aL) != 0L) {
                    androidx.databinding.ObservableBoolean shouldShowReaction;
                    androidx.databinding.ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        longPressOption = baseChatWindowVM.getLongPressOption();
                        shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
                    } else {
                        shouldShowReaction = null;
                        longPressOption = null;
                    }
                    updateRegistration(1, longPressOption);
                    updateRegistration(3, shouldShowReaction);
                    data = longPressOption != null ? longPressOption.get() : null;
                    if (shouldShowReaction != null) {
                        showReaction = shouldShowReaction.get();
                    } else {
                        showReaction = false;
                    }
                } else {
                    data = null;
                    showReaction = false;
                }
                // The overlay listener is a plain value and is not registered. It is refreshed
                // only when the base chat model or the whole model changes.
                if ((dirtyFlags & 0xc1000L) != 0L && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                } else {
                    reactionOverlayListener = null;
                }
                if ((dirtyFlags & 0xe1000L) != 0L) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(17, reactions);
                } else {
                    reactions = null;
                }
            } else {
                reactionOverlayListener = null;
                baseChatWindowVM = null;
                data = null;
                reactions = null;
                showReaction = false;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                androidx.databinding.ObservableField showGroupFrozenMessage;
                if (viewModel != null) {
                    showGroupFrozenMessage = viewModel.getShowGroupFrozenMessage();
                } else {
                    showGroupFrozenMessage = null;
                }
                updateRegistration(13, showGroupFrozenMessage);
                if (showGroupFrozenMessage != null) {
                    // Kept as a nullable Boolean, so setVisible can receive null here, unlike the
                    // send and membership flags, which are unboxed to false.
                    showGroupFrozen = (Boolean) showGroupFrozenMessage.get();
                } else {
                    showGroupFrozen = null;
                }
            } else {
                showGroupFrozen = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                androidx.databinding.ObservableField showUserMutedMessage;
                if (viewModel != null) {
                    showUserMutedMessage = viewModel.getShowUserMutedMessage();
                } else {
                    showUserMutedMessage = null;
                }
                updateRegistration(15, showUserMutedMessage);
                if (showUserMutedMessage != null) {
                    showUserMuted = (Boolean) showUserMutedMessage.get();
                } else {
                    showUserMuted = null;
                }
            } else {
                showUserMuted = null;
            }
        } else {
            // Every apply mask below is contained in 0xefedf, so these defaults are never pushed
            // into a view.
            showReaction = false;
            baseChatWindowVM = null;
            reactionOverlayListener = null;
            chatInpurBarVM = null;
            inputBarVisibility = 0;
            showExitAndContinueBtn = null;
            exitOrContinueVM = null;
            groupLeaderboardVM = null;
            leaderboardBandVisible = null;
            showGroupFrozen = null;
            data = null;
            reactions = null;
            cannotSendMessage = false;
            notMemberOfGroup = false;
            muteMessage = null;
            showUserMuted = null;
        }
        // Apply phase: each view is touched only when a bit that fed its value is dirty, so
        // untouched views keep their current state.
        if ((dirtyFlags & 0xc0044L) != 0L) {

            ViewBindingAdapters.setVisible(exitAndContinueContainer, showExitAndContinueBtn);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {

            ViewBindingAdapters.setVisible(groupLeaderboardLayout.getRoot(), leaderboardBandVisible);
            ChatReactionOverlayViewKt.setAvailableReaction(reactionOverlay, leaderboardBandVisible);
        }
        // Only a new GroupChatVM or a full invalidate reassigns the leaderboard and toolbar
        // models.
        if ((dirtyFlags & 0xc0000L) != 0L) {

            groupLeaderboardLayout.setViewModel(groupLeaderboardVM);
            toolbarGroupChatBinding.setViewModel(viewModel);
        }
        // chatWindowLayout receives the base chat model from slot 12, not the chatWindowVM read on
        // slot 2.
        if ((dirtyFlags & 0xc1000L) != 0L) {

            chatWindowLayout.setViewModel(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(reactionOverlay, reactionOverlayListener);
        }

        // The input bar root and goneToVisible are driven from one field with opposite values.
        // When sending is allowed, the root gets visibility 0 and goneToVisible gets false.
        if ((dirtyFlags & 0xc0200L) != 0L) {

            chatInputBarLayout.getRoot().setVisibility(inputBarVisibility);
            ViewBindingAdapters.setVisible(goneToVisible, Boolean.valueOf(cannotSendMessage));
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {

            chatInputBarLayout.setViewModel(chatInpurBarVM);
        }
        if ((dirtyFlags & 0xe1000L) != 0L) {

            ChatReactionOverlayViewKt.setAvailableReaction(reactionOverlay, reactions);
        }
        // This mask lacks 0x2, so a long-press position change alone re-runs showReactionView
        // below without re-applying visibility.
        if ((dirtyFlags & 0xc1008L) != 0L) {

            ViewBindingAdapters.setVisible(reactionOverlay, Boolean.valueOf(showReaction));
        }

        if ((dirtyFlags & 0xc100aL) != 0L) {

            ChatReactionOverlayViewKt.showReactionView(reactionOverlay, data, showReaction);
        }

        if ((dirtyFlags & 0xc4014L) != 0L) {

            go.setViewModel(exitOrContinueVM);
        }

        if ((dirtyFlags & 0xc0800L) != 0L) {

            ViewBindingAdapters.setVisible(visibleToGone, Boolean.valueOf(notMemberOfGroup));
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {

            ViewBindingAdapters.setVisible(groupFrozenMessage, showGroupFrozen);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(userMutedMessage, muteMessage);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {

            ViewBindingAdapters.setVisible(userMutedMessage, showUserMuted);
        }
        // Children run after this pass has handed them their new models, so they bind those values
        // now rather than waiting for their own scheduled rebind.
        executeBindingsOn(toolbarGroupChatBinding);
        executeBindingsOn(groupLeaderboardLayout);
        executeBindingsOn(chatWindowLayout);
        executeBindingsOn(go);

        executeBindingsOn(chatInputBarLayout);
    }

    public GroupChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array using the include table;
        // the private constructor then casts each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, iincludedLayouts, sparseIntArray));
    }

    private GroupChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable slots, matching cases 0 to 17 in onFieldChange.
        super(bindingComponent, root, 18
                , (LinearLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[2],
                (LayoutGroupLeaderboardBinding) bindings[10],
                (LayoutChatWindowBinding) bindings[11],
                (LayoutChatInputBarBinding) bindings[13],
                (ChatReactionOverlayView) bindings[8],
                (D11TextView) bindings[5],
                (D11TextView) bindings[6]

        );
        // Views located through layout tags have those tags reset to null once captured.
        this.toolbarContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.inputBarContainer.setTag(null);
        this.exitAndContinueContainer.setTag(null);
        // setContainedBinding links each included binding to this one as its parent binding.
        setContainedBinding(this.groupLeaderboardLayout);
        setContainedBinding(this.chatWindowLayout);
        setContainedBinding(this.chatInputBarLayout);
        this.reactionOverlay.setTag(null);
        this.toolbarGroupChatBinding = (ToolbarGroupChatBinding) bindings[9];
        setContainedBinding(this.toolbarGroupChatBinding);
        this.go = (LayoutChatExitAndBlockUserBinding) bindings[12];
        setContainedBinding(this.go);
        this.goneToVisible = (FrameLayout) bindings[4];
        this.goneToVisible.setTag(null);
        this.visibleToGone = (D11TextView) bindings[7];
        this.visibleToGone.setTag(null);
        this.groupFrozenMessage.setTag(null);
        this.userMutedMessage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass fills every view even
        // before a model is set; with no model, every nested model resolves to null.
        invalidateAll();
    }
}
