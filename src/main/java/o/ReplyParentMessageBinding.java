/*
 * Extends the generated reply binding. setViewModel first lets the parent bind the view model,
 * then installs the touch listener on replyContainer. setReplyToMessageVM routes through
 * setViewModel, so both names get the listener.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

import common.BindingAdaptersKt;

/**
 * The quoted parent message inside a reply row: the parent's sender, text, image or GIF, bound
 * from its ReplyToMessageVM as the input bar's reply preview binds them (ReplyToMessageBindingImpl);
 * taps, double taps and long presses on it go to the view model's listener (a tap takes the chat to
 * the parent message).
 */
public class ReplyParentMessageBinding extends ReplyToMessageBindingImpl {
    public ReplyParentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(ReplyToMessageVM replyToMessageVM) {
        super.setViewModel(replyToMessageVM);
        // A null view model passes null instead of being dereferenced, so binding null does not
        // throw here.
        BindingAdaptersKt.setChatMessageTouchListener(replyContainer,
                replyToMessageVM != null ? replyToMessageVM.getViewLongPressListener() : null);
    }

    /** The same, under the name that the reply row of another user calls it by. */
    public void setReplyToMessageVM(ReplyToMessageVM replyToMessageVM) {
        setViewModel(replyToMessageVM);
    }
}
