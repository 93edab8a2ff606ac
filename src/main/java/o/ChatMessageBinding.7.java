/*
 * Holds the container, avatar and title views of a chat message layout and a bindable
 * ChatMessageVM for subclasses to bind.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM vm;
    public final LinearLayout container;
    public final CircularImageView avatar;
    public final CustomTextView title;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register.
     */
    protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, CircularImageView avatar, CustomTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.title = title;
    }

}
