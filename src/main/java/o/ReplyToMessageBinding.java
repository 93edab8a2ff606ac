/*
 * Abstract data-binding base for a reply-to-message view. It holds final references to six views
 * of the layout: an icon, a GIF media view, an image, the message and sender texts, and their
 * container. It also holds a bindable view model and click listener. Subclasses implement both
 * setters, which store these variables and update the views.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyToMessageBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final Dream11GPHMediaView gifView;

  public final ImageView imageView;

  public final CustomTextView messageText;

  public final ConstraintLayout replyContainer;

  public final CustomTextView senderName;

  @Bindable
  protected ReplyToMessageVM viewModel;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The subclass passes in the views it located, and the base constructor receives the component,
   * root and count of observed fields.
   */
  protected ReplyToMessageBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, Dream11GPHMediaView gifView, ImageView imageView, CustomTextView messageText, ConstraintLayout replyContainer, CustomTextView senderName) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.gifView = gifView;
    this.imageView = imageView;
    this.messageText = messageText;
    this.replyContainer = replyContainer;
    this.senderName = senderName;
  }

  public abstract void setViewModel(ReplyToMessageVM viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
