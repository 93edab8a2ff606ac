/*
 * Declares the abstract binding for a chat message row that shows another user's message. It keeps
 * final references to the profile image, message text, timestamp and sender name views and to the
 * nested URL preview binding, plus a bindable ChatMessageVM for a subclass to render. Its
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding,
 * then stores the views.
 */
package core;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import databinding.LayoutUrlPreviewChatMessageOtherBinding;

public abstract class ChatMessageOtherBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final LinkableCustomTextView messageText;
  public final CircularImageView profileImage;
  public final CustomTextView timestampText, senderNameText;
  public final LayoutUrlPreviewChatMessageOtherBinding urlPreviewBinding;

  // variables
  @androidx.databinding.Bindable
  protected ChatMessageVM messageVM;

  protected ChatMessageOtherBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final CircularImageView profileImage,
      final LinkableCustomTextView messageText, final CustomTextView timestampText,
      final CustomTextView senderNameText, final LayoutUrlPreviewChatMessageOtherBinding urlPreviewBinding) {
    super(bindingComponent, root, localFieldCount);
    this.profileImage = profileImage;
    this.messageText = messageText;
    this.timestampText = timestampText;
    this.senderNameText = senderNameText;
    this.urlPreviewBinding = urlPreviewBinding;
  }
}
