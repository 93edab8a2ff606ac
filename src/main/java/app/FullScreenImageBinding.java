/*
 * Base binding that adds a caption view and a preview handler to the toolbar binding; subclasses
 * implement setListener, and getListener reads back the protected field.
 */
package app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.ui.CustomTextView;

import common.ToolbarBinding;

/**
 * The binding of layout fragment_full_screen_image: the toolbar, the caption under the picture and
 * the handler that holds what is shown.
 */
public abstract class FullScreenImageBinding extends ToolbarBinding {
    public final CustomTextView caption;
    /**
     * Starts null and nothing in this class assigns it, so getListener returns null until a
     * subclass sets it.
     */
    protected FullScreenImagePreviewHandler listener;

    protected FullScreenImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, CustomTextView caption) {
        super(bindingComponent, root, localFieldCount, toolbar);
        this.caption = caption;
    }

    public FullScreenImagePreviewHandler getListener() {
        return this.listener;
    }

    public abstract void setListener(FullScreenImagePreviewHandler listener);
}
