/*
 * Holds the two views and the bound view model of a chat reactions layout. A data-binding subclass
 * implements setViewModel and fills the view fields through this constructor.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatReactionsBinding extends ViewDataBinding {
    public final DreamRecyclerView reactionsList;
    public final D11TextView textView;
    @Bindable
    protected ChatReactionsVM viewModel;

    public abstract void setViewModel(ChatReactionsVM chatReactionsVM);

    protected ChatReactionsBinding(Object obj, View view, int i, DreamRecyclerView dreamRecyclerView, D11TextView d11TextView) {
        super(obj, view, i);
        this.reactionsList = dreamRecyclerView;
        this.textView = d11TextView;
    }
}
