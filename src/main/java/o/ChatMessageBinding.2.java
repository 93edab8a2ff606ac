/*
 * Holds the views of a chat message row for data binding: a root LinearLayout, an avatar image and
 * a body text view as final fields, plus a bindable ChatMessageVM that subclasses assign and bind.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {
  @Bindable
  protected ChatMessageVM messageVM;

  public final LinearLayout rootLayout;

  public final CircularImageView avatarImage;

  public final CustomTextView bodyText;

  /**
   * The three views are already found in the inflated layout. localFieldCount is passed straight
   * to ViewDataBinding, which sizes its table of observable registrations with it.
   */
  protected ChatMessageBinding(Object bindingComponent,
      View root,
      int localFieldCount,
      LinearLayout rootLayout,
      CircularImageView avatarImage,
      CustomTextView bodyText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.bodyText = bodyText;
  }
}
