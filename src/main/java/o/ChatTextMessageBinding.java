/*
 * Abstract base for a text chat message binding: it holds the five views of the layout and the
 * bindable view model field, and leaves the binding logic to subclasses.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatTextMessageBinding extends ViewDataBinding {

    public final CircularImageView profileImage;
    public final LinearLayout messageContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView senderName;
    public final CustomTextView timestamp;

    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * The views are stored as given in final public fields, and the local field count goes
     * straight to ViewDataBinding.
     */
    protected ChatTextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularImageView profileImage
        , LinearLayout messageContainer
        , LinkableCustomTextView messageText
        , CustomTextView senderName
        , CustomTextView timestamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.messageContainer = messageContainer;
        this.messageText = messageText;
        this.senderName = senderName;
        this.timestamp = timestamp;
    }
}
