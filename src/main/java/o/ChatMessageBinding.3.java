/*
 * Holds the views of a chat message layout: a linkable text view for the message body and a plain
 * text view for the sender name. It also has a bindable chat view model field that generated
 * subclasses set and read.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;
    public final LinkableCustomTextView messageText;
    public final CustomTextView nameText;

    protected ChatMessageBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.messageText = linkableCustomTextView;
        this.nameText = customTextView;
    }
}
