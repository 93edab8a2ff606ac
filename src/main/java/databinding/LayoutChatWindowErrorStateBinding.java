/*
 * Holds one click listener and applies it to the root. setRetryClickListener stores it, marks the
 * binding dirty under its lock and requests a rebind, and executeBindings then sets it on the root
 * view. Nothing is observed and setVariable accepts no id, so the setter is the only way in.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ChatWindowErrorStateBinding;

/**
 * The binding of layout layout_chat_window_error_state: a tap on the error state asks to retry.
 */
public class LayoutChatWindowErrorStateBinding extends ChatWindowErrorStateBinding {
    /**
     * Starts dirty so the first bind runs and sets the root's listener, which stays null until a
     * listener is given.
     */
    private boolean dirty = true;

    public LayoutChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // Passing null clears any listener set earlier on the root.
        getRoot().setOnClickListener(retryClickListener);
    }
}
