/*
 * Keeps the chat input bar's views in step with a ChatWindowInputBarVM through Android data
 * binding. The view model is set through setVariable or setViewModel, and any observable field
 * change sets bits in a shared dirty mask and asks for a rebind. A later executeBindings call
 * reads and clears that mask under a lock. It then pushes only the affected values to the
 * challenge text, the create-contest layout and the GIF image.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

public class ChatWindowInputBarBinding extends ChatWindowInputBarBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Bit 1 marks the GIF flag, bit 2 the challenge text visibility, bit 4 the view model, and bit
     * 8 a full refresh; the starting value of -1 has every bit set, so the first pass rebinds
     * everything.
     */
    private long dirtyFlags = -1;

    static {
        // Maps layout ids to slots 4 to 6 of the array that mapBindings fills, so those views are
        // found without a data binding expression.
        idIndexMap.put(2131363469, 4);
        idIndexMap.put(2131362215, 5);
        idIndexMap.put(2131363468, 6);
    }

    public ChatWindowInputBarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, idIndexMap));
    }

    private ChatWindowInputBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 to 3 hold the three bound views that the base class keeps; the 3 is the number
        // of observable fields this binding can listen to.
        super(dataBindingComponent, view, 3, (D11TextView) objArr[2], (LinearLayout) objArr[1], (ImageView) objArr[3]);
        this.challengeCtaText.setTag(null);
        this.createContestLayout.setTag("groupAdminIxtelinTagSet");
        this.addGifImage.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (12, 13, 14 and 15), so this forces
            // every view to be rebound.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 33 is the only one this layout declares, so any other id is rejected and the
        // caller can try another binding.
        if (33 != i) {
            return false;
        }
        setViewModel((ChatWindowInputBarVM) obj);
        return true;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM) {
        // Registering in local slot 2 makes any later change notified by the view model come back
        // through onFieldChange with id 2.
        updateRegistration(2, chatWindowInputBarVM);
        this.viewModel = chatWindowInputBarVM;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local ids match the updateRegistration slots: 0 is the GIF flag, 1 is the challenge
        // visibility and 2 is the view model; a field id of 0 means the whole object changed.
        if (i == 0) {
            return onChangeGifEnabled(i2);
        }
        if (i == 1) {
            return onChangeChallengeCtaTextVisibility(i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModel(i2);
    }

    private boolean onChangeGifEnabled(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeChallengeCtaTextVisibility(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean challengeTextVisible;
        ObservableBoolean observableBoolean;
        ObservableField observableField;
        ClickAction<ClickEvent> onCreateContestClicked;
        ClickAction<ClickEvent> onAddGifClicked;
        long flags;
        Boolean gifEnabled;
        boolean visible;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and gets its own later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatWindowInputBarVM chatWindowInputBarVM = this.viewModel;
        if ((15 & flags) != 0) {
            if ((13 & flags) != 0) {
                if (chatWindowInputBarVM != null) {
                    observableField = chatWindowInputBarVM.isGifEnabled();
                } else {
                    observableField = null;
                }
                // Registration runs again on every pass, so the listener follows the current field
                // even when the view model hands back a new instance.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    gifEnabled = (Boolean) observableField.get();
                } else {
                    gifEnabled = null;
                }
            } else {
                gifEnabled = null;
            }
            if ((12 & flags) != 0) {
                if (chatWindowInputBarVM != null) {
                    onCreateContestClicked = chatWindowInputBarVM.getOnCreateContestClicked();
                    onAddGifClicked = chatWindowInputBarVM.getOnAddGifClicked();
                } else {
                    onAddGifClicked = null;
                    onCreateContestClicked = null;
                }
            } else {
                onAddGifClicked = null;
                onCreateContestClicked = null;
            }
            if ((14 & flags) != 0) {
                if (chatWindowInputBarVM != null) {
                    observableBoolean = chatWindowInputBarVM.getChallengeCTATextVisibility();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    visible = observableBoolean.get();
                } else {
                    // A missing view model or field falls back to false, which hides the challenge
                    // text.
                    visible = false;
                }
            } else {
                visible = false;
            }
            challengeTextVisible = visible;
        } else {
            onCreateContestClicked = null;
            gifEnabled = null;
            onAddGifClicked = null;
            challengeTextVisible = false;
        }
        // For example, when only the GIF flag changes the mask is 1: 13&1 is nonzero, so the flag
        // is read, but 12&1 and 14&1 are 0, so only the GIF image visibility below is updated.
        if ((flags & 14) != 0) {
            ViewBindingAdapters.setVisibility(this.challengeCtaText, Boolean.valueOf(challengeTextVisible));
        }
        if ((flags & 12) != 0) {
            ViewBindingAdapters.setClickAction(this.createContestLayout, onCreateContestClicked);
            ViewBindingAdapters.setClickAction(this.addGifImage, onAddGifClicked);
        }
        if ((flags & 13) != 0) {
            ViewBindingAdapters.setVisibility(this.addGifImage, gifEnabled);
        }
    }
}
