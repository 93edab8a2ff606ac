/*
 * Data binding for a chat message row: it maps the inflated views and two included child bindings,
 * then pushes values from a ChatMessageVM into them. Setter calls and observed changes set bits in
 * mDirtyFlags. executeBindings takes a snapshot of those bits, clears them, re-reads only the
 * view-model values whose masks match, and finally runs the child bindings. Three observables are
 * tracked by local id: 0 for the highlight, 1 for the view model and 2 for the reactions.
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

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

public class ChatMessageBindingImpl extends ChatMessageBinding {
    /**
     * Describes the two layouts included in the view at slot 1, which mapBindings turns into child
     * bindings at slots 3 and 4 of a five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 1 is the highlight observable, 2 the view model, 4 the reactions, 8
     * view-model field 48 and 16 full invalidation. It starts at -1, so every bit is set until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final GifPlayerBinding gifPlayer;
    private final ChatMessageReactionsBinding reactionsBinding;
    private final D11TextView messageText;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_gif_player", "layout_chat_message_reactions"},
                new int[]{3, 4}, new int[]{2131558813, 2131558802});
        sViewsWithIds = null;
    }

    public ChatMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }

    private ChatMessageBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                   Object[] objs) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(dataBindingComponent, view, 3);
        // Slot order from mapBindings: 0 is the root frame, 1 the inner layout, 2 the timestamp
        // text, and 3 and 4 the child bindings.
        frameLayout = (FrameLayout) objs[0];
        frameLayout.setTag(null);
        LinearLayout viewGroup = (LinearLayout) objs[1];
        viewGroup.setTag(null);
        gifPlayer = (GifPlayerBinding) objs[3];
        // The child is registered as contained, but this class still checks its pending state and
        // runs it explicitly.
        setContainedBinding(gifPlayer);
        reactionsBinding = (ChatMessageReactionsBinding) objs[4];
        setContainedBinding(reactionsBinding);
        messageText = (D11TextView) objs[2];
        messageText.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to populate every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; this is harmless because 16
            // is part of every mask (18, 27 and 22), so every block still runs.
            mDirtyFlags = 16;
        }
        // Children are invalidated too, so the whole row rebinds.
        gifPlayer.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when this binding or either child has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gifPlayer.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // Only variable id 6 is accepted; false tells the caller the variable was not handled
        // here.
        if (6 == i) {
            setViewModel((ChatMessageVM) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Observes the new view model under local id 1 and replaces any earlier registration, so
        // its notifications reach onChangeViewModel.
        updateRegistration(1, chatMessageVM);
        this.mViewModel = chatMessageVM;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gifPlayer.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes by the local id passed to updateRegistration; returning false means no rebind is
        // scheduled.
        switch (i) {
            case 0:
                return onChangeMessageHighlight(i2);
            case 1:
                return onChangeViewModel(i2);
            case 2:
                return onChangeReactions(i2);
            default:
                return false;
        }
    }

    private boolean onChangeMessageHighlight(int i) {
        // Only field id 0, a whole-object change, marks the highlight dirty; other ids are
        // ignored.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        // Field 48 sets bit 8, which only mask 27 contains, so it refreshes the highlight block
        // alone.
        if (i == 48) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and reset happen under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageVM viewModel = this.mViewModel;
        boolean messageHighlighted = false;
        boolean messageHighLightNeeded = false;
        int highlightDrawable = 0;
        int tagId = 0;
        String str = null;
        MenuAdapter gifMediaVM = null;
        ChatReactionsVM chatReactionsVM = null;
        IMessageViewTouchListener longPressListener = null;
        Animator.AnimatorListener animatorListener = null;
        // Mask 31 covers all five bits; with no bits set, nothing is read from the view model.
        if ((31 & j) != 0) {
            // Mask 18 is the view model (2) or full invalidation (16). For example, after a
            // reactions change alone j is 4, 4 & 18 is 0, and this block is skipped.
            if ((j & 18) != 0) {
                IMessage message = null;
                if (viewModel != null) {
                    tagId = viewModel.getTagID();
                    message = viewModel.getIMessage();
                    longPressListener = viewModel.getViewLongPressListener();
                    gifMediaVM = viewModel.getGifMediaVM();
                }
                // A null view model or message leaves str null, so the timestamp text is set to
                // null.
                if (message != null) {
                    str = message.getReadableTimestamp();
                }
            }
            // Mask 27 is 1, 2, 8 and 16: a highlight toggle, a new view model, field 48 or full
            // invalidation.
            if ((j & 27) != 0) {
                ObservableBoolean messageHighlight = null;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    messageHighlight = viewModel.isMessageHighlight();
                    highlightDrawable = viewModel.getHightlightDrawble();
                    animatorListener = viewModel.getAnimatorListener();
                }
                // The highlight observable is registered again on each pass so that id 0 follows
                // whatever the view model currently returns.
                updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            // Mask 22 is 2, 4 and 16: a new view model, a reactions change or full invalidation.
            if ((22 & j) != 0) {
                if (viewModel != null) {
                    chatReactionsVM = viewModel.getReactions();
                }
                updateRegistration(2, chatReactionsVM);
            }
        }
        // Values still hold their defaults (null or 0) when the view model is null, so the views
        // are cleared rather than left stale.
        if ((18 & j) != 0) {
            ChatMessageBindingAdapters.setLongPressListener(this.frameLayout, longPressListener);
            ChatMessageBindingAdapters.setMessageTag(this.frameLayout, viewModel, tagId);
            this.gifPlayer.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.messageText, str);
        }
        if ((j & 27) != 0) {
            // The highlight gets two resource colours, a duration of 5000, the needed and current
            // highlight flags, the drawable and the listener gathered above.
            ChatMessageBindingAdapters.animateHighlight(this.frameLayout,
                    getColorFromResource(this.frameLayout, 2131099702),
                    getColorFromResource(this.frameLayout, 2131100810), 5000,
                    messageHighLightNeeded, animatorListener, messageHighlighted, highlightDrawable);
        }
        if ((j & 22) != 0) {
            this.reactionsBinding.setReactions(chatReactionsVM);
        }
        // Children run last so the values set on them earlier in this pass are applied.
        executeBindingsOn(this.gifPlayer);
        executeBindingsOn(this.reactionsBinding);
    }
}
