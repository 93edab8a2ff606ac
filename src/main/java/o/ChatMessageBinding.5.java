/*
 * Abstract data-binding base for one chat message row: a subclass constructor passes in the avatar
 * image view and the message text view, and the bindable ChatMessageVM field holds the view model
 * those views are bound from.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final CustomTextView messageText;
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBinding(Object obj, View view, int i, CircularImageView circularImageView, CustomTextView customTextView) {
        super(obj, view, i);
        this.avatarImage = circularImageView;
        this.messageText = customTextView;
    }
}
