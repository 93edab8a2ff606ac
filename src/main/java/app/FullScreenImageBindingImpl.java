/*
 * Data binding for a full-screen image preview. A FullScreenImagePreviewHandler listener supplies
 * preview data: title and subtitle go to an included toolbar binding, and the image URL loads into
 * a PhotoView with loading and error placeholders. The caption fills a text view that is shown
 * only when the caption is non-empty. setListener, listener property changes and invalidateAll set
 * bits in dirtyFlags. executeBindings reads and clears those bits under the instance lock before
 * applying values. The included toolbar binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.FullScreenImagePreviewData;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.github.chrisbanes.photoview.PhotoView;

import databinding.ToolbarFullScreenImageBinding;
import o.BindingAdapters;
import o.StringChecks;

public class FullScreenImageBindingImpl extends FullScreenImageBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    /**
     * Bit 1 marks the listener as changed and bit 2 marks a full invalidation; executeBindings
     * acts when either bit of mask 3 is set.
     */
    private long dirtyFlags;
    private final ToolbarFullScreenImageBinding includedBinding;
    private final PhotoView imageView;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        // The single include: layout "toolbar_full_screen_image" sits inside view slot 1, and its
        // binding is stored in slot 4 of the bindings array.
        includedLayouts2.setIncludes(1, new String[]{"toolbar_full_screen_image"}, new int[]{4}, new int[]{2131559012});
        sparseIntArray = null;
    }

    public FullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 root layout, 1 toolbar, 2 PhotoView, 3 caption, 4
        // included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private FullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (CustomTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.toolbar.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ToolbarFullScreenImageBinding toolbarBinding = (ToolbarFullScreenImageBinding) bindings[4];
        this.includedBinding = toolbarBinding;
        setContainedBinding(toolbarBinding);
        PhotoView photoView = (PhotoView) bindings[2];
        this.imageView = photoView;
        photoView.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending listener bit is replaced by bit 2; mask 3 in
            // executeBindings still covers both cases.
            this.dirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the included toolbar binding can still report pending work
        // when these are clear.
        return this.includedBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 53 is the only variable id accepted; any other id leaves the binding untouched and
        // returns false.
        if (53 == variableId) {
            setListener((FullScreenImagePreviewHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(FullScreenImagePreviewHandler Listener) {
        // Registers the listener under local field 0, which onFieldChange routes to
        // onListenerChanged.
        updateRegistration(0, Listener);
        this.listener = Listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id, 53, that setVariable matches.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListenerChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onListenerChanged(int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id of the listener returns
        // false and changes nothing here.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String captionText = null;
        String imageUrl;
        String subTitle;
        String title;
        // Snapshot and clear under the lock, so flags set while this pass runs are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FullScreenImagePreviewHandler listener = this.listener;
        boolean captionShowable = false;
        if ((3 & dirtyFlags) != 0) {
            FullScreenImagePreviewData fullScreenImagePreviewData;
            if (listener != null) {
                fullScreenImagePreviewData = listener.getPreviewData();
            } else {
                fullScreenImagePreviewData = null;
            }
            // With no listener or no preview data, all four values stay null and the caption is
            // hidden.
            if (fullScreenImagePreviewData != null) {
                title = fullScreenImagePreviewData.getTitle();
                subTitle = fullScreenImagePreviewData.getSubTitle();
                captionText = fullScreenImagePreviewData.getCaption();
                imageUrl = fullScreenImagePreviewData.getImageUrl();
            } else {
                title = null;
                subTitle = null;
                imageUrl = null;
            }
            // An empty caption string also hides the view.
            captionShowable = !StringChecks.isNullOrEmpty(captionText);
        } else {
            captionText = null;
            imageUrl = null;
            subTitle = null;
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.includedBinding.setTitle(title);
            this.includedBinding.setSubTitle(subTitle);
            ImageBindingAdapters.loadImage(this.imageView, imageUrl, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_loading_placeholder), AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_error_placeholder));
            TextViewBindingAdapter.setText(this.caption, captionText);
            BindingAdapters.setVisibility(this.caption, Boolean.valueOf(captionShowable));
        }
        // Runs on every pass, whatever this binding's own flags say.
        executeBindingsOn(this.includedBinding);
    }
}
