/*
 * Base binding class that stores the three views of a sticker row and a bindable ChatMessageVM.
 * The full constructor sets the views. The short constructor chains to the full one with nulls, so
 * after it all three view fields stay null and any code using them must check first.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The base of another user's sticker message row (adapter_chat_message_other_sticker_media_message)
 * that o.ChatMessageBinding binds: the GIF player's container, the sender's picture and name, and
 * the row's message view model.
 */
public abstract class ChatMessageBindingBase extends ViewDataBinding {
    public final LinearLayout gifContainer;
    public final CircularImageView profileImage;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout gifContainer, CircularImageView profileImage, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.gifContainer = gifContainer;
        this.profileImage = profileImage;
        this.senderNameText = senderNameText;
    }

    /** For a subclass that binds a layout of its own, without these views. */
    protected ChatMessageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Delegating keeps the super call in one place, so it runs exactly once, inside the full
        // constructor.
        this(bindingComponent, root, localFieldCount, null, null, null);
    }
}
