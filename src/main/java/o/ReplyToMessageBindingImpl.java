/*
 * Binds a reply-preview layout to a click listener and a ReplyToMessageVM. The setters record
 * dirty bits and request a rebind, and executeBindings later copies the view model's sender, text,
 * image and GIF into the views. Bit 1 marks the listener, bit 2 the view model and bit 4 a full
 * rebind, and dirtyFlags is only read or changed under the instance lock.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public class ReplyToMessageBindingImpl extends ReplyToMessageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps two extra view ids to slots 6 and 7 of the views array, past the six views handed to
     * the base class.
     */
    private static final SparseIntArray viewIdToIndex;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363548, 6);
        viewIdToIndex.put(2131364101, 7);
    }

    public ReplyToMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array from the inflated tree, and the private constructor
        // then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, viewIdToIndex));
    }

    private ReplyToMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView)views[1], (Dream11GPHMediaView)views[5], (ImageView)views[4], (CustomTextView)views[3], (androidx.constraintlayout.widget.ConstraintLayout)views[0], (CustomTextView)views[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        this.messageText.setTag(null);
        this.replyContainer.setTag(null);
        this.senderName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are dropped. Bit 4 alone still passes
            // both the 5 and 6 masks in executeBindings, so everything rebinds.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 sets the click listener and id 67 the view model; any other id is left unhandled
        // and returns false.
        if (57 == variableId) {
            this.setClickListener((android.view.View.OnClickListener)variable);
        } else {
            if (67 != variableId) {
                return false;
            }

            this.setViewModel((ReplyToMessageVM)variable);
        }

        return true;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReplyToMessageVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        android.view.View.OnClickListener clickListener = this.clickListener;
        ReplyToMessageVM viewModel = this.viewModel;
        // Mask 6 selects the view model bit or the full-rebind bit. For example, after only
        // setViewModel the dirty value is 2, so 2 & 6 = 2 rebinds the content while 2 & 5 = 0
        // leaves the listener untouched.
        long viewModelDirty = 6L & dirty;
        String gifMediaId = null;
        String senderNameValue = null;
        String filePath = null;
        String messageTextValue = null;
        boolean shouldShowGif = false;
        boolean hasImage = false;
        boolean hasViewModel = false;
        if (viewModelDirty != 0L) {
            ReplyMessage replyToMessage = null;
            if (viewModel != null) {
                senderNameValue = viewModel.getSenderName();
                shouldShowGif = viewModel.getShouldShowGif();
                filePath = viewModel.getFilePath();
                hasImage = viewModel.getHasImage();
                replyToMessage = viewModel.getReplyToMessage();
                messageTextValue = viewModel.getMessageText();
            }

            // The container is shown only when a view model is set; with none, the texts and paths
            // stay null and both flags stay false.
            hasViewModel = viewModel != null;
            // gifMediaId stays null when there is no reply message, and that null is passed to
            // loadGif as is.
            gifMediaId = replyToMessage != null ? replyToMessage.getGifMediaId() : null;
        }

        if ((dirty & 5L) != 0L) {
            this.iconView.setOnClickListener(clickListener);
        }

        if (viewModelDirty != 0L) {
            BindingAdapters.setVisible(this.gifView, Boolean.valueOf(shouldShowGif));
            BindingAdapters.loadGif(this.gifView, gifMediaId, null, null);
            BindingAdapters.setVisible(this.imageView, Boolean.valueOf(hasImage));
            // The last argument is 8 dp converted to pixels for the current screen density.
            ImageBindingAdapters.loadImage(this.imageView, filePath, null, null, (int) DimensionUtils.dpToPx(this.getRoot().getContext(), 8.0F));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextValue);
            BindingAdapters.setVisible(this.replyContainer, Boolean.valueOf(hasViewModel));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderName, senderNameValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change triggers a rebind here, so this always returns false.
        return false;
    }
}
