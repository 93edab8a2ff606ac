/*
 * Stores the GIF row's avatar and value text view, set once in the constructor, plus the bindable
 * messageVM. getMessageVM reads the field directly, while the abstract setMessageVM leaves storing
 * and applying the model to the concrete binding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The binding of another user's GIF message row (adapter_chat_message_other_gif_media_message):
 * the sender's picture and name, and the row's message view model that ChatMessageItemBinding
 * binds.
 */
public abstract class ChatMessageItemBaseBinding extends ViewDataBinding {
    public final CircularImageView avatar;
    public final CustomTextView valueText;

    @Bindable
    protected ChatMessageVM messageVM;

    protected ChatMessageItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CircularImageView avatar, CustomTextView valueText) {
        // super must run first, so the base binding is set up on root before the view fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.valueText = valueText;
    }

    public ChatMessageVM getMessageVM() {
        return messageVM;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
