/*
 * Base data-binding class for one chat-list row. It keeps final references to the row's avatar,
 * mute icon, text views and shimmer layout, set once in the constructor and never reassigned. It
 * also holds a protected vm field that only the binding hierarchy can write.
 */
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
public abstract class ChatListItemBindingBase extends ViewDataBinding {
  @Bindable
  protected ChatListItemVM vm;

  public final CircularImageView avatarImage;

  public final ImageView muteIcon;

  public final D11TextView lastMessageText;

  public final D11TextView groupName;

  public final D11TextView lastMessageSenderName;

  public final D11TextView nameText;

  public final D11TextView typingIndicatorView;

  public final D11TextView messageText;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Each view argument is stored as given; the super call must run first so the base binding owns
   * the root before fields are set.
   */
  protected ChatListItemBindingBase(Object bindingComponent,
      View root,
      int localFieldCount,
      CircularImageView avatarImage,
      ImageView muteIcon,
      D11TextView lastMessageText,
      D11TextView groupName,
      D11TextView lastMessageSenderName,
      D11TextView nameText,
      D11TextView typingIndicatorView,
      D11TextView messageText,
      ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.muteIcon = muteIcon;
    this.lastMessageText = lastMessageText;
    this.groupName = groupName;
    this.lastMessageSenderName = lastMessageSenderName;
    this.nameText = nameText;
    this.typingIndicatorView = typingIndicatorView;
    this.messageText = messageText;
    this.shimmerLayout = shimmerLayout;
  }
}
