/*
 * Abstract base for a chat list screen binding. It keeps final references to a floating action
 * button, an included error-state binding, a swipe-to-refresh container and a paginating recycler
 * view, plus a bindable ChatListVM for subclasses to bind.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChatListBinding extends ViewDataBinding {

    public final FloatingActionButton floatingActionButton;

    public final ChatWindowErrorStateBinding errorState;

    public final CustomSwipeToRefresh swipeRefresh;

    public final PaginationRecyclerView chatRecyclerView;

    @Bindable
    protected ChatListVM viewModel;

    /**
     * The subclass passes each view in after its own view lookup, and len goes to ViewDataBinding
     * as the count of observable slots.
     */
    protected ChatListBinding(Object component, View root, int len, FloatingActionButton button, ChatWindowErrorStateBinding errorStateBinding, CustomSwipeToRefresh swipeToRefresh, PaginationRecyclerView recyclerView) {
        super(component, root, len);
        floatingActionButton = button;
        errorState = errorStateBinding;
        swipeRefresh = swipeToRefresh;

        chatRecyclerView = recyclerView;
    }
}
