/*
 * Binds a one-to-one chat screen to its OneToOneChatVM: a head-to-head score banner, a reaction
 * overlay, an accept/reject/block strip, a bottom call-to-action row with a loader, and four
 * included layouts for the toolbar header, chat window, input bar and no-input bar. Setting the
 * view model or invalidating raises a dirty bit and requests a rebind, and observable fields
 * registered under local ids 0 to 23 raise their own bits through onFieldChange. executeBindings
 * then takes and clears those bits under the lock. It reads only the view model values whose bits
 * are dirty, re-registers those observables and pushes the values into the views. Last, it runs
 * the pending bindings of the four included layouts, and mDirtyFlags is the state that the
 * callbacks and that pass share.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.R;
import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

import databinding.LayoutChatInputBarBinding;
import databinding.LayoutChatNoInputBarBinding;
import databinding.LayoutChatToolbarHeaderBinding;
import databinding.LayoutChatWindowBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.ReactionType;
import o.ViewBindingAdapters;

/**
 * Holds the views the base class does not expose: the included toolbar header and no-input bar
 * bindings, the three acceptance buttons, the bottom CTA row, the loader frame and the two winning
 * icons.
 */
public class OneToOneChatWindowBinding extends OneToOneChatWindowBindingBase {

    /**
     * Describes which slots of the mapped bindings array are filled by included layouts; built
     * once in the static block below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are found by id rather than by a binding tag to their slots in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LayoutChatToolbarHeaderBinding toolbarHeader;
    private final LayoutChatNoInputBarBinding noInputBar;
    private final D11TextView rejectButton;
    private final D11TextView blockButton;
    private final D11TextView acceptButton;
    private final LinearLayout bottomCtaContainer;
    private final FrameLayout bottomStateLoaderContainer;
    private final ImageView opponentWinningIcon;
    private final ImageView selfWinningIcon;
    /**
     * Bits of work for the next binding pass. Bits 0x1 to 0x800000 follow the observable with the
     * same local field id (1 << id), 0x1000000 marks a new view model and 0x2000000 a full
     * invalidate. Read and written only inside synchronized blocks.
     */
    private long mDirtyFlags;

    static {
        // The array has 28 slots: 0 to 20 for views of this layout, 21 to 24 for included bindings
        // and 25 to 27 for the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The root layout at slot 0 includes the chat window layout, whose binding lands in slot
        // 22.
        sIncludes.setIncludes(0, new String[]{"layout_chat_window"}, new int[]{22}, new int[]{R.layout.layout_chat_window});
        // The LinearLayout at slot 1, which the base class receives as the toolbar container,
        // holds the toolbar header binding at slot 21.
        sIncludes.setIncludes(1, new String[]{"layout_chat_toolbar_header"}, new int[]{21}, new int[]{R.layout.layout_chat_toolbar_header});
        // The FrameLayout at slot 10 includes both the input bar (slot 23) and the no-input bar
        // (slot 24); executeBindings never makes both visible in the same pass.
        sIncludes.setIncludes(10, new String[]{"layout_chat_input_bar", "layout_chat_no_input_bar"}, new int[]{23, 24}, new int[]{R.layout.layout_chat_input_bar, R.layout.layout_chat_no_input_bar});
        // Slots 25 to 27 are found through these ids when the view tree is walked.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarHeaderStubView, 25);
        sViewsWithIds.put(R.id.h2hBannerStubView, 26);
        sViewsWithIds.put(R.id.bottomCTAContainer, 27);
    }

    /**
     * Walks the view tree under root once, collecting every tagged view, included binding and
     * id-mapped view into a 28-slot array, then hands that array to the private constructor.
     */
    public OneToOneChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private OneToOneChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 passed here is the number of observable local fields, matching cases 0 to 23 in
        // onFieldChange; the other arguments fill the base class view fields from fixed slots.
        super(bindingComponent, root, 24,
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[10],
                (LayoutChatWindowBinding) bindings[22],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (LayoutChatInputBarBinding) bindings[23],
                (LinearLayout) bindings[11],
                (ChatReactionOverlayView) bindings[20],
                (D11TextView) bindings[7],
                (D11TextView) bindings[4],
                (D11TextView) bindings[8],
                (D11TextView) bindings[5],
                (D11TextView) bindings[12],
                (D11TextView) bindings[18],
                (D11TextView) bindings[17]);
        // Every bit is set only until invalidateAll at the end of the constructor replaces the
        // value with the single full-invalidate bit.
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the tag the layout used to mark the view for binding lookup,
        // now that the view is reachable through a field.
        this.toolbarContainer.setTag(null);
        this.inputBarContainer.setTag(null);
        // Marks the included binding as owned by this one, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.chatWindow);
        this.h2hBanner.setTag(null);
        this.h2hBannerContent.setTag(null);
        setContainedBinding(this.inputBar);
        this.bottomAcceptanceContainer.setTag(null);
        this.reactionOverlay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbarHeader = (LayoutChatToolbarHeaderBinding) bindings[21];
        setContainedBinding(this.toolbarHeader);
        this.noInputBar = (LayoutChatNoInputBarBinding) bindings[24];
        setContainedBinding(this.noInputBar);
        this.rejectButton = (D11TextView) bindings[13];
        this.rejectButton.setTag(null);
        this.blockButton = (D11TextView) bindings[14];
        this.blockButton.setTag(null);
        this.acceptButton = (D11TextView) bindings[15];
        this.acceptButton.setTag(null);
        this.bottomCtaContainer = (LinearLayout) bindings[16];
        this.bottomCtaContainer.setTag(null);
        this.bottomStateLoaderContainer = (FrameLayout) bindings[19];
        this.bottomStateLoaderContainer.setTag(null);
        this.opponentWinningIcon = (ImageView) bindings[6];
        this.opponentWinningIcon.setTag(null);
        this.selfWinningIcon = (ImageView) bindings[9];
        this.selfWinningIcon.setTag(null);
        this.opponentTeamNameText.setTag(null);
        this.opponentScoreText.setTag(null);
        this.selfTeamNameText.setTag(null);
        this.selfScoreText.setTag(null);
        this.acceptanceDescriptionText.setTag(null);
        this.ctaTextView.setTag(null);
        this.bottomCTAMessageText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; nothing is written into the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. The bit 0x2000000 is part of every view-model mask in
     * executeBindings, so replacing any bits already set loses no work. Each included binding is
     * invalidated too, then a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2000000L;
        }
        this.toolbarHeader.invalidateAll();
        this.chatWindow.invalidateAll();
        this.inputBar.invalidateAll();
        this.noInputBar.invalidateAll();
        // Requested after the children are invalidated, so the pass that follows also runs their
        // pending work through executeBindingsOn.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four included bindings
     * does; the own flags are checked under the lock and the children afterwards without it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarHeader.hasPendingBindings()) {
            return true;
        }
        if (this.chatWindow.hasPendingBindings()) {
            return true;
        }
        if (this.inputBar.hasPendingBindings()) {
            return true;
        }
        if (this.noInputBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 60, the viewModel variable, is accepted; any other id returns false so the
     * caller learns the variable is not part of this layout. A value of another type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((OneToOneChatVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, in which case the next pass treats every view model value as null, false or
     * zero. The bit 0x1000000 is in every view-model mask, so the pass rereads all values and
     * moves each observable registration to the fields of the new model.
     */
    public void setViewModel(@Nullable OneToOneChatVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        // Tells listeners on this binding that property 60 changed, before the rebind is
        // requested.
        notifyPropertyChanged(60);
        // Schedules the pass instead of running it now, so further changes made before it runs are
        // folded into the same pass.
        super.requestRebind();
    }

    /**
     * Passes the same owner to each included binding so their observable bindings follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarHeader.setLifecycleOwner(lifecycleOwner);
        this.chatWindow.setLifecycleOwner(lifecycleOwner);
        this.inputBar.setLifecycleOwner(lifecycleOwner);
        this.noInputBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the id that executeBindings
     * gave to updateRegistration, and fieldId is the property inside that observable, with 0
     * meaning the whole object. Returning true marks the change as relevant and leads to a rebind,
     * while ids outside 0 to 23 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOpponentScoreChanged(fieldId);
            case 1:
                return onToolbarVmChanged(fieldId);
            case 2:
                return onBottomCtaChanged(fieldId);
            case 3:
                return onSelfTeamNameChanged(fieldId);
            case 4:
                return onShouldShowH2hBannerChanged(fieldId);
            case 5:
                return onSelfWinningChanged(fieldId);
            case 6:
                return onShouldShowReactionChanged(fieldId);
            case 7:
                return onBackgroundChanged(fieldId);
            case 8:
                return onOpponentScoreFontColorChanged(fieldId);
            case 9:
                return onOpponentWinningChanged(fieldId);
            case 10:
                return onOneToOneChatAcceptanceVmChanged(fieldId);
            case 11:
                return onReactionsChanged(fieldId);
            case 12:
                return onUnusedFieldChanged(fieldId);
            case 13:
                return onSelfScoreChanged(fieldId);
            case 14:
                return onH2hBannerVmChanged(fieldId);
            case 15:
                return onShouldShowBottomAcceptanceChanged(fieldId);
            case 16:
                return onShouldShowChatInputbarChanged(fieldId);
            case 17:
                return onShouldShowBottomStateLoaderChanged(fieldId);
            case 18:
                return onSelfScoreFontColorChanged(fieldId);
            case 19:
                return onShouldShowBottomCtaChanged(fieldId);
            case 20:
                return onChatInputbarVmChanged(fieldId);
            case 21:
                return onOpponentTeamNameChanged(fieldId);
            case 22:
                return onLongPressOptionChanged(fieldId);
            case 23:
                return onBaseChatWindowVmChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each single-field handler below follows this pattern: only fieldId 0 counts, and it sets bit
     * 1 << localFieldId, here 0x1 for local field 0; any other property id returns false and
     * changes nothing.
     */
    private boolean onOpponentScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowH2hBannerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowReactionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentScoreFontColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onOneToOneChatAcceptanceVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onUnusedFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    // Property changes of the banner view model also mark its background and font colour bindings dirty.
    private boolean onH2hBannerVmChanged(int fieldId) {
        // Property 0 means the whole banner model changed; bit 0x4000 is part of every banner
        // mask, so all banner values are reread and re-registered.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowBottomAcceptanceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowChatInputbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowBottomStateLoaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfScoreFontColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowBottomCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatInputbarVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLongPressOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBaseChatWindowVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The first half reads dirty values into locals and the second half
     * writes them to views, with each step guarded by a mask of the bits that affect it. The two
     * top bits 0x1000000 and 0x2000000 appear in every view-model mask, so a new model or a full
     * invalidate refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving while this pass runs
        // sets fresh bits and schedules another pass instead of being lost; the reads and view
        // writes happen outside the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every step of this pass uses the same model even if setViewModel runs
        // meanwhile; with a null model every local keeps its null, false or zero default.
        OneToOneChatVM viewModel = this.mViewModel;
        ObservableArrayList<ReactionType> reactions = null;
        ChatToolbarVM chatToolbarVM = null;
        IChatReactionOverlayListener reactionOverlayListener = null;
        BaseChatWindowVM baseChatWindowVM = null;
        Function0<Unit> onH2HClicked = null;
        Boolean shouldShowH2hBannerGet = null;
        ReactionViewPositionData longPressOptionGet = null;
        ChatWindowInputBarVM chatInputbarVM = null;
        Function0<Unit> onBlocked = null;
        Function0<Unit> onAccept = null;
        Function0<Unit> onReject = null;
        String description = null;
        String ctaText = null;
        Function0<Unit> onCTAClicked = null;
        String messageText = null;
        Boolean opponentWinningGet = null;
        Boolean selfWinningGet = null;
        String opponentTeamNameGet = null;
        String opponentScoreString = null;
        String selfTeamNameGet = null;
        String selfScoreString = null;
        boolean shouldShowChatInputbarGet = false;
        boolean shouldShowReactionGet = false;
        int h2hBackground = 0;
        int selfScoreFontColorGet = 0;
        int opponentScoreFontColorGet = 0;
        int backgroundColor = 0;
        boolean shouldShowBottomAcceptanceGet = false;
        boolean shouldShowBottomCTAGet = false;
        boolean shouldShowBottomStateLoaderGet = false;
        boolean shouldShowCTA = false;
        int messageTextColor = 0;
        int ctaColorValue = 0;
        // Every read from the view model sits inside this guard; when none of its bits is dirty,
        // the locals keep their defaults.
        if ((dirtyFlags & 0x3ffeffdL) != 0) {
            // Bottom CTA content is reread when its field bit 0x4 or a top bit is dirty.
            // Registering the field under local id 2 routes a later set on it to
            // onBottomCtaChanged.
            if ((dirtyFlags & 0x3000004L) != 0) {
                ObservableField<OneToOneChatBottomInfo> bottomCTA = viewModel != null ? viewModel.getBottomCTA() : null;
                // updateRegistration replaces whatever observable was followed under this id, so
                // after a model change the old model's field no longer triggers rebinds; a null
                // argument just drops the listener.
                updateRegistration(2, bottomCTA);
                // With no field or an empty value every CTA local stays at its default: null texts
                // and click callback, colours 0 and the CTA hidden.
                OneToOneChatBottomInfo bottomCTAGet = bottomCTA != null ? bottomCTA.get() : null;
                Integer ctaColor = null;
                if (bottomCTAGet != null) {
                    messageText = bottomCTAGet.getMessageText();
                    ctaText = bottomCTAGet.getCtaText();
                    messageTextColor = bottomCTAGet.getMessageTextColor();
                    backgroundColor = bottomCTAGet.getBackgroundColor();
                    onCTAClicked = bottomCTAGet.getOnCTAClicked();
                    ctaColor = bottomCTAGet.getCtaColor();
                    shouldShowCTA = bottomCTAGet.getShouldShowCTA();
                }
                // safeUnbox turns a null CTA colour into 0, so setTextColor below always receives
                // a plain int.
                ctaColorValue = ViewDataBinding.safeUnbox(ctaColor);
            }
            // The acceptance model is held in an ObservableField registered as id 10. Setting that
            // field reloads the three callbacks and the description together, but properties
            // inside the held object are not registered here.
            if ((dirtyFlags & 0x3000400L) != 0) {
                ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM = viewModel != null ? viewModel.getOneToOneChatAcceptanceVM() : null;
                updateRegistration(10, oneToOneChatAcceptanceVM);
                OneToOneChatAcceptanceVM oneToOneChatAcceptanceVMVal = oneToOneChatAcceptanceVM != null ? oneToOneChatAcceptanceVM.get() : null;
                if (oneToOneChatAcceptanceVMVal != null) {
                    onAccept = oneToOneChatAcceptanceVMVal.getOnAccept();
                    onReject = oneToOneChatAcceptanceVMVal.getOnReject();
                    description = oneToOneChatAcceptanceVMVal.getDescription();
                    onBlocked = oneToOneChatAcceptanceVMVal.getOnBlocked();
                }
            }
            // The toolbar view model is read only on a new model or full invalidate and is handed
            // to the toolbar header binding without being registered here.
            if ((dirtyFlags & 0x3000000L) != 0 && viewModel != null) {
                chatToolbarVM = viewModel.getChatToolbarVM();
            }
            // Banner mask: the union of every banner observable's bit plus 0x4000 for the banner
            // model, so the model is fetched and re-registered under id 14 whenever any banner
            // value is dirty.
            if ((dirtyFlags & 0x32463b9L) != 0) {
                H2hBannerVm h2hBannerVm = viewModel != null ? viewModel.getH2hBannerVm() : null;
                updateRegistration(14, h2hBannerVm);
                if ((dirtyFlags & 0x3004001L) != 0) {
                    ObservableField<Integer> opponentScore = h2hBannerVm != null ? h2hBannerVm.getOpponentScore() : null;
                    updateRegistration(0, opponentScore);
                    Integer opponentScoreGet = opponentScore != null ? opponentScore.get() : null;
                    // Appending onto an empty builder turns the Integer score into its decimal
                    // text, for example 12 into "12".
                    opponentScoreString = new StringBuilder("").append(opponentScoreGet).toString();
                }
                if ((dirtyFlags & 0x3004008L) != 0) {
                    ObservableField<String> selfTeamName = h2hBannerVm != null ? h2hBannerVm.getSelfTeamName() : null;
                    updateRegistration(3, selfTeamName);
                    if (selfTeamName != null) {
                        selfTeamNameGet = selfTeamName.get();
                    }
                }
                if ((dirtyFlags & 0x3004010L) != 0) {
                    ObservableField<Boolean> shouldShowH2hBanner = h2hBannerVm != null ? h2hBannerVm.getShouldShowH2HBanner() : null;
                    updateRegistration(4, shouldShowH2hBanner);
                    if (shouldShowH2hBanner != null) {
                        shouldShowH2hBannerGet = shouldShowH2hBanner.get();
                    }
                }
                if ((dirtyFlags & 0x3004020L) != 0) {
                    ObservableField<Boolean> selfWinning = h2hBannerVm != null ? h2hBannerVm.isSelfWinning() : null;
                    updateRegistration(5, selfWinning);
                    if (selfWinning != null) {
                        selfWinningGet = selfWinning.get();
                    }
                }
                if ((dirtyFlags & 0x3004080L) != 0) {
                    ObservableField<Integer> background = h2hBannerVm != null ? h2hBannerVm.getBackground() : null;
                    updateRegistration(7, background);
                    // A null field or value gives 0 through safeUnbox, and that 0 is used as the
                    // banner background colour.
                    h2hBackground = ViewDataBinding.safeUnbox(background != null ? (Integer) background.get() : null);
                }
                if ((dirtyFlags & 0x3004100L) != 0) {
                    ObservableField<Integer> opponentScoreFontColor = h2hBannerVm != null ? h2hBannerVm.getOpponentScoreFontColor() : null;
                    updateRegistration(8, opponentScoreFontColor);
                    opponentScoreFontColorGet = ViewDataBinding.safeUnbox(opponentScoreFontColor != null ? (Integer) opponentScoreFontColor.get() : null);
                }
                if ((dirtyFlags & 0x3004200L) != 0) {
                    ObservableField<Boolean> opponentWinning = h2hBannerVm != null ? h2hBannerVm.isOpponentWinning() : null;
                    updateRegistration(9, opponentWinning);
                    if (opponentWinning != null) {
                        opponentWinningGet = opponentWinning.get();
                    }
                }
                if ((dirtyFlags & 0x3006000L) != 0) {
                    ObservableField<Integer> selfScore = h2hBannerVm != null ? h2hBannerVm.getSelfScore() : null;
                    updateRegistration(13, selfScore);
                    Integer selfScoreGet = selfScore != null ? selfScore.get() : null;
                    selfScoreString = new StringBuilder("").append(selfScoreGet).toString();
                }
                // The banner click callback is a plain getter result, not an observable, so it is
                // refreshed only with the banner model bit 0x4000 or a top bit.
                if ((dirtyFlags & 0x3004000L) != 0 && h2hBannerVm != null) {
                    onH2HClicked = h2hBannerVm.getOnH2HClicked();
                }
                if ((dirtyFlags & 0x3044000L) != 0) {
                    ObservableField<Integer> selfScoreFontColor = h2hBannerVm != null ? h2hBannerVm.getSelfScoreFontColor() : null;
                    updateRegistration(18, selfScoreFontColor);
                    selfScoreFontColorGet = ViewDataBinding.safeUnbox(selfScoreFontColor != null ? (Integer) selfScoreFontColor.get() : null);
                }
                if ((dirtyFlags & 0x3204000L) != 0) {
                    ObservableField<String> opponentTeamName = h2hBannerVm != null ? h2hBannerVm.getOpponentTeamName() : null;
                    updateRegistration(21, opponentTeamName);
                    if (opponentTeamName != null) {
                        opponentTeamNameGet = opponentTeamName.get();
                    }
                }
            }
            // Each of the four ObservableBoolean flags below is read as false when the model or
            // the flag is null.
            if ((dirtyFlags & 0x3008000L) != 0) {
                ObservableBoolean shouldShowBottomAcceptance = viewModel != null ? viewModel.getShouldShowBottomAcceptance() : null;
                updateRegistration(15, shouldShowBottomAcceptance);
                shouldShowBottomAcceptanceGet = shouldShowBottomAcceptance != null ? shouldShowBottomAcceptance.get() : false;
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                ObservableBoolean shouldShowChatInputbar = viewModel != null ? viewModel.getShouldShowChatInputbar() : null;
                updateRegistration(16, shouldShowChatInputbar);
                shouldShowChatInputbarGet = shouldShowChatInputbar != null ? shouldShowChatInputbar.get() : false;
                if ((dirtyFlags & 0x3010000L) != 0) {
                    // The flag is recorded as extra local bits above the stored range: 0x20000000
                    // and 0x80000000 when the bar should show, 0x10000000 and 0x40000000 when not.
                    // Only the first pair passes the 0xa0000000 check below, so the disabled state
                    // is read only when the bar may show.
                    if (shouldShowChatInputbarGet) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3020000L) != 0) {
                ObservableBoolean shouldShowBottomStateLoader = viewModel != null ? viewModel.getShouldShowBottomStateLoader() : null;
                updateRegistration(17, shouldShowBottomStateLoader);
                shouldShowBottomStateLoaderGet = shouldShowBottomStateLoader != null ? shouldShowBottomStateLoader.get() : false;
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                ObservableBoolean shouldShowBottomCTA = viewModel != null ? viewModel.getShouldShowBottomCTA() : null;
                updateRegistration(19, shouldShowBottomCTA);
                shouldShowBottomCTAGet = shouldShowBottomCTA != null ? shouldShowBottomCTA.get() : false;
            }
            if ((dirtyFlags & 0x3100000L) != 0) {
                chatInputbarVM = viewModel != null ? viewModel.getChatInputbarVM() : null;
                updateRegistration(20, chatInputbarVM);
            }
            // The base chat window model is fetched and registered as id 23 when its own bit
            // 0x800000, the reaction bits 0x40 and 0x800, the long-press bit 0x400000 or a top bit
            // is dirty.
            if ((dirtyFlags & 0x3c00840L) != 0) {
                baseChatWindowVM = viewModel != null ? viewModel.getBaseChatWindowVM() : null;
                updateRegistration(23, baseChatWindowVM);
                // The overlay listener is taken only when the base model itself is new, not when
                // one of its observable fields changes.
                if ((dirtyFlags & 0x3800000L) != 0 && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                }
                // The reaction flag (id 6) and the long-press position (id 22) are read together
                // because showReactionView below takes both, so a change to either reloads the
                // pair.
                if ((dirtyFlags & 0x3c00040L) != 0) {
                    ObservableBoolean shouldShowReaction = baseChatWindowVM != null ? baseChatWindowVM.getShouldShowReaction() : null;
                    ObservableField<ReactionViewPositionData> longPressOption = baseChatWindowVM != null ? baseChatWindowVM.getLongPressOption() : null;
                    updateRegistration(6, shouldShowReaction);
                    updateRegistration(22, longPressOption);
                    shouldShowReactionGet = shouldShowReaction != null ? shouldShowReaction.get() : false;
                    if (longPressOption != null) {
                        longPressOptionGet = longPressOption.get();
                    }
                }
                // Content changes in the list arrive as property 0 of local id 11 and so raise bit
                // 0x800, which reapplies the available reactions.
                if ((dirtyFlags & 0x3800800L) != 0) {
                    reactions = baseChatWindowVM != null ? baseChatWindowVM.getReactions() : null;
                    updateRegistration(11, reactions);
                }
            }
        }
        // The input bar shows while the chat is enabled, the no-input bar while it is disabled;
        // both stay hidden when the view model hides the chat input bar.
        boolean oneToOneChatDisabled = false;
        // Worked case: with the flag true and isOneToOneChatDisabled true, showInputBar ends false
        // and oneToOneChatDisabled true, so the input bar is GONE and the no-input bar VISIBLE.
        // With the flag false, the disabled state is never read and both bars end GONE.
        boolean showInputBar = false;
        if ((dirtyFlags & 0xa0000000L) != 0) {
            // isOneToOneChatDisabled is read without any registration, so a change to it reaches
            // the views only in a pass where the input-bar flag, the model or a full invalidate is
            // dirty.
            oneToOneChatDisabled = viewModel != null ? viewModel.isOneToOneChatDisabled() : false;
            if ((dirtyFlags & 0x20000000L) != 0) {
                showInputBar = !oneToOneChatDisabled;
            }
        }
        int inputBarVisibility = 0;
        int noInputBarVisibility = 0;
        // Both visibilities are computed only under the same bits as the write that applies them
        // further down.
        if ((dirtyFlags & 0x3010000L) != 0) {
            if (!shouldShowChatInputbarGet) {
                showInputBar = false;
            }
            if (!shouldShowChatInputbarGet) {
                oneToOneChatDisabled = false;
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                dirtyFlags |= showInputBar ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                dirtyFlags |= oneToOneChatDisabled ? 0x8000000L : 0x4000000L;
            }
            // Each result is VISIBLE or GONE, never INVISIBLE, so a hidden bar takes no room in
            // its container.
            inputBarVisibility = showInputBar ? View.VISIBLE : View.GONE;
            noInputBarVisibility = oneToOneChatDisabled ? View.VISIBLE : View.GONE;
        }
        // The chat window binding receives the same base model whose listener, reactions and
        // long-press state drive the overlay here.
        if ((dirtyFlags & 0x3800000L) != 0) {
            this.chatWindow.setViewModel(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, reactionOverlayListener);
        }
        // Banner visibility follows the shouldShowH2HBanner field at id 4 and is also reapplied
        // when the banner model bit 0x4000 is dirty.
        if ((dirtyFlags & 0x3004010L) != 0) {
            ViewBindingAdapters.setVisible(this.h2hBanner, shouldShowH2hBannerGet);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, shouldShowH2hBannerGet);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            ViewBindingAdapters.setOnClick(this.h2hBanner, onH2HClicked);
        }
        if ((dirtyFlags & 0x3004080L) != 0) {
            ViewBindingAdapters.setBackgroundColor(this.h2hBannerContent, h2hBackground);
        }
        // Both included bar roots are set in the same step, so neither keeps a value from an older
        // pass while the other changes.
        if ((dirtyFlags & 0x3010000L) != 0) {
            this.inputBar.getRoot().setVisibility(inputBarVisibility);
            this.noInputBar.getRoot().setVisibility(noInputBarVisibility);
        }
        // Both included bars receive the same input bar view model, which is registered as id 20.
        if ((dirtyFlags & 0x3100000L) != 0) {
            this.inputBar.setViewModel(chatInputbarVM);
            this.noInputBar.setViewModel(chatInputbarVM);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            ViewBindingAdapters.setVisible(this.bottomAcceptanceContainer, shouldShowBottomAcceptanceGet);
        }
        if ((dirtyFlags & 0x3800800L) != 0) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, reactions);
        }
        // The overlay visibility depends only on the reaction flag bit 0x40 and the base model
        // bits. The 0x3c00040 block below also reacts to long-press changes.
        if ((dirtyFlags & 0x3800040L) != 0) {
            ViewBindingAdapters.setVisible(this.reactionOverlay, shouldShowReactionGet);
        }
        if ((dirtyFlags & 0x3c00040L) != 0) {
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, longPressOptionGet, shouldShowReactionGet);
        }
        // The toolbar header gets its model only on a new model or full invalidate, matching when
        // it was read above.
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.toolbarHeader.setViewModel(chatToolbarVM);
        }
        // The three acceptance buttons and the description are rebound together whenever the
        // acceptance field bit 0x400 or a top bit is dirty.
        if ((dirtyFlags & 0x3000400L) != 0) {
            ViewBindingAdapters.setOnClick(this.rejectButton, onReject);
            ViewBindingAdapters.setOnClick(this.blockButton, onBlocked);
            ViewBindingAdapters.setOnClick(this.acceptButton, onAccept);
            TextViewBindingAdapter.setText(this.acceptanceDescriptionText, description);
        }
        // convertColorToDrawable wraps the int colour in a ColorDrawable; with no CTA data the
        // colour is 0, so the row background is fully transparent.
        if ((dirtyFlags & 0x3000004L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomCtaContainer, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.ctaTextView, ctaText);
            this.ctaTextView.setTextColor(ctaColorValue);
            ViewBindingAdapters.setVisible(this.ctaTextView, shouldShowCTA);
            ViewBindingAdapters.setOnClick(this.ctaTextView, onCTAClicked);
            TextViewBindingAdapter.setText(this.bottomCTAMessageText, messageText);
            this.bottomCTAMessageText.setTextColor(messageTextColor);
        }
        // The CTA row visibility has its own bit 0x80000, separate from the content block above,
        // so toggling it does not rewrite the texts.
        if ((dirtyFlags & 0x3080000L) != 0) {
            ViewBindingAdapters.setVisible(this.bottomCtaContainer, shouldShowBottomCTAGet);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            ViewBindingAdapters.setVisible(this.bottomStateLoaderContainer, shouldShowBottomStateLoaderGet);
        }
        if ((dirtyFlags & 0x3004200L) != 0) {
            ViewBindingAdapters.setVisible(this.opponentWinningIcon, opponentWinningGet);
        }
        if ((dirtyFlags & 0x3004020L) != 0) {
            ViewBindingAdapters.setVisible(this.selfWinningIcon, selfWinningGet);
        }
        if ((dirtyFlags & 0x3204000L) != 0) {
            TextViewBindingAdapter.setText(this.opponentTeamNameText, opponentTeamNameGet);
        }
        if ((dirtyFlags & 0x3004100L) != 0) {
            this.opponentScoreText.setTextColor(opponentScoreFontColorGet);
        }
        // Score text and score colour have separate bits, 0x1 and 0x100, so a colour change leaves
        // the text as it is.
        if ((dirtyFlags & 0x3004001L) != 0) {
            TextViewBindingAdapter.setText(this.opponentScoreText, opponentScoreString);
        }
        if ((dirtyFlags & 0x3004008L) != 0) {
            TextViewBindingAdapter.setText(this.selfTeamNameText, selfTeamNameGet);
        }
        if ((dirtyFlags & 0x3006000L) != 0) {
            TextViewBindingAdapter.setText(this.selfScoreText, selfScoreString);
        }
        if ((dirtyFlags & 0x3044000L) != 0) {
            this.selfScoreText.setTextColor(selfScoreFontColorGet);
        }
        // Included bindings run their pending work last, after this pass has handed them their
        // view models, so they bind against the new models rather than the old ones.
        executeBindingsOn(this.toolbarHeader);
        executeBindingsOn(this.chatWindow);
        executeBindingsOn(this.inputBar);
        executeBindingsOn(this.noInputBar);
    }
}
