/*
 * Binds a chat message view model to a GIF message row made of a root layout, a timestamp text, an
 * included GIF player and an included reactions strip. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes those bits and reapplies
 * just the groups of views they touch, then runs both included bindings. Three observables are
 * tracked by local id, 0 for the highlight flag, 1 for the view model and 2 for its reactions, and
 * onFieldChange turns their changes into bits.
 */
package app;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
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

import databinding.LayoutChatMessageReactionsBinding;
import o.ChatBindingAdapters;
import o.ChatMessageBindingAdapters;
import o.GifPlayerBinding;
import o.MenuAdapter;

public class ChatGifMessageBindingImpl extends ChatGifMessageBinding {
    /**
     * Five views are mapped; the static block records that slot 0 contains the reactions layout at
     * index 4 and slot 1 the GIF player at index 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // bit 0: highlight flag, bit 1: view model, bit 2: reactions, bit 3: view model field 48, bit 4: full rebind
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final GifPlayerBinding gifPlayerBinding;
    private final D11TextView timestampView;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558802});
        INCLUDES.setIncludes(1, new String[]{"layout_gif_player"}, new int[]{3}, new int[]{2131558813});
    }

    public ChatGifMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChatGifMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are needed only while mapBindings locates views, so each bound view's tag is
        // cleared afterwards.
        this.rootLayout.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[4];
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.gifPlayerBinding = (GifPlayerBinding) bindings[3];
        setContainedBinding(this.gifPlayerBinding);
        this.timestampView = (D11TextView) bindings[2];
        this.timestampView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 4 is in every mask executeBindings
            // tests, so all view groups get rebound.
            this.dirtyFlags = 16;
        }
        this.gifPlayerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.gifPlayerBinding.hasPendingBindings()) {
            return true;
        } else if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (6 != variableId) {
            return false;
        }
        setMessageVM((ChatMessageVM) variable);
        return variableSet;
    }

    public void setMessageVM(ChatMessageVM messageVM) {
        // Registering under local id 1 routes the view model's property changes to
        // onChangeMessageVM.
        updateRegistration(1, messageVM);
        this.messageVM = messageVM;
        synchronized (this) {
            // Bit 1 is in all three masks, so a new view model refreshes timestamp, highlight and
            // reactions.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageHighlight(fieldId);
            case 1:
                return onChangeMessageVM(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        // Field id 0 means the whole ObservableBoolean changed; bit 0 is only in mask 0x1b, so
        // just the highlight animation reruns.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeReactions(int fieldId) {
        // Bit 2 is only in mask 0x16, so a reactions change just pushes the reactions into the
        // included binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means changes arriving during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM messageVM = this.messageVM;
        int tagId = 0;
        int highlightDrawable = 0;
        MenuAdapter gifMediaVM;
        String readableTimestamp;
        ChatReactionsVM reactions;
        IMessageViewTouchListener viewLongPressListener;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlighted;
        // Mask 0x12 (view model or full rebind) covers timestamp, tag, long press and GIF; 0x1b
        // adds the highlight flag and property 48 for the highlight; 0x16 adds reactions. Example:
        // after invalidateAll the flags are 16 and all three groups run; after a highlight flip
        // they are 1 and only 0x1b matches.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                IMessage message;
                // With no view model, tagId stays 0 and the timestamp, listener and GIF model are
                // null, so the views are reset rather than skipped.
                if (messageVM != null) {
                    tagId = messageVM.getTagID();
                    message = messageVM.getIMessage();
                    viewLongPressListener = messageVM.getViewLongPressListener();
                    gifMediaVM = messageVM.getGifMediaVM();
                } else {
                    message = null;
                    viewLongPressListener = null;
                    gifMediaVM = null;
                }
                readableTimestamp = message != null ? message.getReadableTimestamp() : null;
            } else {
                readableTimestamp = null;
                viewLongPressListener = null;
                gifMediaVM = null;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableBoolean messageHighlight;
                if (messageVM != null) {
                    messageHighLightNeeded = messageVM.isMessageHighLightNeeded();
                    messageHighlight = messageVM.isMessageHighlight();
                    highlightDrawable = messageVM.getHightlightDrawble();
                    animatorListener = messageVM.getAnimatorListener();
                } else {
                    messageHighlight = null;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                }
                // Re-registering on each pass moves local id 0 onto the current view model's
                // highlight flag, so flips of that flag set bit 0.
                updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlighted = false;
                messageHighLightNeeded = false;
                animatorListener = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (messageVM != null) {
                    reactions = messageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(2, reactions);
            } else {
                reactions = null;
            }
        } else {
            gifMediaVM = null;
            readableTimestamp = null;
            reactions = null;
            viewLongPressListener = null;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlighted = false;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ChatBindingAdapters.setLongPressListener(this.rootLayout, viewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.rootLayout, messageVM, Integer.valueOf(tagId));
            // The GIF model goes to the included binding, which applies it when executeBindingsOn
            // runs below.
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            LinearLayout linearLayout = this.rootLayout;
            ChatMessageBindingAdapters.animateHighlight(linearLayout, getColorFromResource(linearLayout, 2131099702),
                    getColorFromResource(this.rootLayout, 2131100810), 5000L, messageHighLightNeeded, animatorListener,
                    messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.reactionsBinding.setReactionsVM(reactions);
        }
        // Included bindings run last so they see the models set earlier in this same pass.
        executeBindingsOn(this.gifPlayerBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
