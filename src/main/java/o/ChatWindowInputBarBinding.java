/*
 * Abstract data-binding class for a chat input bar. It keeps final references to the bar's text
 * views, edit field, image buttons and contest container, all passed in once through the
 * constructor. It also keeps a bindable view model that a concrete subclass stores through
 * setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends databinding.LayoutChatInputBarBinding {
  public final D11TextView challengeCTATextView;

  public final LinearLayout createContestContainer;

  public final CustomEditTextView messageEditText;

  public final ImageView addImageButton;

  public final ImageView addGifButton;

  public final ImageView sendButton;

  @Bindable
  protected ChatWindowInputBarVM viewModel;

  protected ChatWindowInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      D11TextView challengeCTATextView, LinearLayout createContestContainer,
      CustomEditTextView messageEditText, ImageView addImageButton, ImageView addGifButton,
      ImageView sendButton) {
    // The base class gets the binding component, root view and count of locally observed fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeCTATextView = challengeCTATextView;
    this.createContestContainer = createContestContainer;
    this.messageEditText = messageEditText;
    this.addImageButton = addImageButton;
    this.addGifButton = addGifButton;
    this.sendButton = sendButton;
  }

  /**
   * Supplied by the concrete generated binding, so callers can attach a view model through this
   * abstract type alone.
   */
  public abstract void setViewModel(ChatWindowInputBarVM viewModel);
}
