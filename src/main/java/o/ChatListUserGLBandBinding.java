/*
 * Holds the views of a chat-list band layout (a container, two icons, a divider, title and
 * subtitle texts and two button texts) together with the view model they display. The views arrive
 * through the constructor and are stored in final public fields for direct access. A concrete
 * subclass implements setViewModel to push the model into these views.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListUserGLBandBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View divider;

  public final ImageView leftIcon;

  public final D11TextView primaryButtonText;

  public final ImageView rightIcon;

  public final D11TextView secondaryButtonText;

  public final D11TextView subtitleText;

  public final D11TextView titleText;

  @Bindable
  protected ChatListUserGLBandVM mViewModel;

  /**
   * The view parameters come in a different order from the field declarations, so callers must
   * follow this signature, not the field order.
   */
  protected ChatListUserGLBandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView leftIcon, ImageView rightIcon, View divider,
      D11TextView titleText, D11TextView subtitleText, D11TextView primaryButtonText,
      D11TextView secondaryButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
  }

  public abstract void setViewModel(ChatListUserGLBandVM viewModel);
}
