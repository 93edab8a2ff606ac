/*
 * Holds a ChatReactionsVM in a plain field with a getter and setter. Unlike the other row
 * bindings, the field is not @Bindable, and setReactions only stores the value without notifying
 * anything.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.reaction.ChatReactionsVM;

import databinding.RootOnlyBinding;

/**
 * The reactions under a message row (layout_chat_message_reactions): the row hands it the
 * message's reactions; the layout holds no bound view yet.
 */
public abstract class ChatMessageReactionsBinding extends RootOnlyBinding {
    private ChatReactionsVM reactions;

    protected ChatMessageReactionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setReactions(ChatReactionsVM reactions) {
        this.reactions = reactions;
    }

    public ChatReactionsVM getReactions() {
        return reactions;
    }
}
