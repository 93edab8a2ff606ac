/*
 * Adds only an alias setter over ChatMessageReactionsBinding; construction passes the component
 * and root straight through, so all reaction binding is inherited.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.reaction.ChatReactionsVM;

import o.ChatMessageReactionsBinding;

/**
 * The binding of layout layout_chat_message_reactions, the reactions under a message row
 * (o.ChatMessageReactionsBinding), with the setter names that the rows call.
 */
public class LayoutChatMessageReactionsBinding extends ChatMessageReactionsBinding {
    public LayoutChatMessageReactionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /** The same as setReactions, under the name that the other users' message rows call it by. */
    public void setReactionsVM(ChatReactionsVM reactions) {
        // Delegates, so both setter names share whatever setReactions does, with no separate
        // state.
        setReactions(reactions);
    }
}
