/*
 * Holds the retry click listener for the error state. The field is protected and written only
 * through the abstract setter, so the concrete binding decides how the listener reaches the
 * layout.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of layout_chat_window_error_state: the chat window's error state with its retry click. */
public abstract class ChatWindowErrorStateBinding extends ViewDataBinding {
    protected View.OnClickListener retryClickListener;

    protected ChatWindowErrorStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setRetryClickListener(View.OnClickListener retryClickListener);
}
