package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of one chat-list row plus the bound row model; a concrete subclass fills in the
 * binding logic.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
  @Bindable
  protected ChatListItemVM viewModel;

  public final CircularImageView avatarImage;

  public final ImageView icon;

  public final D11TextView timeText;

  public final D11TextView subtitleText;

  public final D11TextView countText;

  public final D11TextView nameText;

  public final D11TextView statusText;

  public final D11TextView messageText;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Each view argument is stored as given; the super call must run first so the base binding owns
   * the root before fields are set.
   */
  protected ChatListItemBinding(Object bindingComponent,
      View root,
      int localFieldCount,
      CircularImageView avatarImage,
      ImageView icon,
      D11TextView timeText,
      D11TextView subtitleText,
      D11TextView countText,
      D11TextView nameText,
      D11TextView statusText,
      D11TextView messageText,
      ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.icon = icon;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.messageText = messageText;
    this.shimmerLayout = shimmerLayout;
  }
}
