/*
 * Binds a GIF message view to a MenuAdapter model. The model's URL, height, touch listener and GIF
 * listener go to the media view, its playback-enabled observable toggles playback, and its
 * pause-state observable is applied to the message text view. setGifMediaVM and the two observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock and updates only the views whose masks overlap them.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public class GifMediaViewBindingImpl extends GifPlayerBinding {

    private static final SparseIntArray sparseIdMap;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Bits: 0x1 pause state, 0x2 playback enabled, 0x4 model, 0x8 full invalidation. Guarded by
     * synchronized(this).
     */
    private long dirtyFlags;
    private final CustomTextView messageText;

    public GifMediaViewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, sparseIdMap));
    }

    private GifMediaViewBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange. objArr[1]
        // is the media view and objArr[2] the message text.
        super(component, view, 2, (Dream11GPHMediaView) objArr[1]);
        dirtyFlags = -1;

        this.gifMediaView.setTag(null);

        ((FrameLayout) objArr[0]).setTag(null);

        this.messageText = (CustomTextView) objArr[2];
        this.messageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit, and every mask in executeBindings includes it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (22 == variableId) {
            setGifMediaVM((MenuAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setGifMediaVM(MenuAdapter menuAdapter) {

        // The model is not registered as an observable here. Only its pause and playback fields
        // are, inside executeBindings.
        this.menuAdapter = menuAdapter;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slot 0 is the pause-state field and slot 1 the playback-enabled field. Any other slot
        // returns false.
        switch (i) {
            case 0:
                return onPauseStateChanged(fieldId);
            case 1:
                return onPlaybackEnabledChanged(fieldId);
        }
        return false;
    }

    private boolean onPauseStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlaybackEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String gifUrl = null;
        Boolean playbackEnabledGet = false;
        Boolean pauseStateGet = null;
        IGifMediaListener gifListener = null;
        IMessageViewTouchListener touchListener = null;
        int height = 0;

        MenuAdapter menuAdapter = this.menuAdapter;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (menuAdapter != null) {
                    gifListener = menuAdapter.getGifListener();
                    gifUrl = menuAdapter.getGifUrl();
                    touchListener = menuAdapter.getTouchListener();
                    height = menuAdapter.getGifHeight();
                }
            }

            ObservableField<Boolean> pauseState = null;
            // Example: the pause state firing sets 0x1. 0x1 & 0xd is non-zero, so the field is
            // re-read and applied to the text view. 0x1 & 0xc and 0x1 & 0xe are zero, so nothing
            // else is touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (menuAdapter != null) {
                    pauseState = menuAdapter.getPauseState();
                }

                // Registering slot 0 with the current field, or with null, moves the listener to
                // whichever field the model now holds.
                updateRegistration(0, pauseState);
                if (pauseState != null) {
                    pauseStateGet = pauseState.get();
                }
            }

            ObservableField<Boolean> playbackEnabled = null;
            if ((dirtyFlags & 0xeL) != 0) {
                if (menuAdapter != null) {
                    playbackEnabled = menuAdapter.getPlaybackEnabled();
                }

                updateRegistration(1, playbackEnabled);
                if (playbackEnabled != null) {
                    playbackEnabledGet = playbackEnabled.get();
                }

                // safeUnbox turns a null value into false, so a missing field passes false to
                // setEnabled rather than null.
                playbackEnabledGet = ViewDataBinding.safeUnbox(playbackEnabledGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Height, touch listener, and URL with its listener are reapplied together whenever
            // the model changes. With no model they receive 0 and nulls.
            BindingAdapters.setBindings(this.gifMediaView, height);
            BindingAdapters.setBindings(this.gifMediaView, touchListener);
            BindingAdapters.setBindings(this.gifMediaView, gifUrl, null, gifListener);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setEnabled(this.gifMediaView, playbackEnabledGet);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // pauseStateGet stays null when there is no model or field, and that null is passed
            // on.
            BindingAdapters.setValue(this.messageText, pauseStateGet);
        }
    }

    static {
        includedLayouts = null;
        sparseIdMap = null;
    }
}
