/*
 * Abstract binding for the chat window's message list, built on
 * databinding.LayoutChatWindowBinding. It keeps the list, the scroll-to-bottom button, the error
 * container, the typing and unread text views and two nested pagination bindings as final fields,
 * and holds the bindable BaseChatWindowVM. The getter reads that field directly, while
 * setViewModel is left to the concrete binding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding base of layout_chat_window (the message list of a chat window): its bound views, the
 * included pagination bindings and the window's view model.
 */
public abstract class ChatWindowBindingBase extends databinding.LayoutChatWindowBinding {
    public final PaginationBinding bottomPaginationBinding;
    public final FloatingActionButton scrollToBottomButton;
    public final FrameLayout errorStateContainer;
    public final DreamRecyclerView messageList;
    public final PaginationBinding topPaginationBinding;
    public final D11TextView typingIndicatorText;
    public final CustomTextView unreadCountView;

    @Bindable
    protected BaseChatWindowVM viewModel;

    protected ChatWindowBindingBase(Object bindingComponent, View root, int localFieldCount,
            PaginationBinding bottomPaginationBinding, FloatingActionButton scrollToBottomButton,
            FrameLayout errorStateContainer, DreamRecyclerView messageList,
            PaginationBinding topPaginationBinding, D11TextView typingIndicatorText,
            CustomTextView unreadCountView) {
        // super receives only the three base arguments. The seven view arguments are stored here
        // as given, nulls included.
        super(bindingComponent, root, localFieldCount);
        this.bottomPaginationBinding = bottomPaginationBinding;
        this.scrollToBottomButton = scrollToBottomButton;
        this.errorStateContainer = errorStateContainer;
        this.messageList = messageList;
        this.topPaginationBinding = topPaginationBinding;
        this.typingIndicatorText = typingIndicatorText;
        this.unreadCountView = unreadCountView;
    }

    public abstract void setViewModel(BaseChatWindowVM viewModel);

    public BaseChatWindowVM getViewModel() {
        return viewModel;
    }
}
