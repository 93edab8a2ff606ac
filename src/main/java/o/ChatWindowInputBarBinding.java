package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Data binding base for the chat input bar layout. A generated subclass holds the views and
 * implements setViewModel.
 */
public abstract class ChatWindowInputBarBinding extends ViewDataBinding {
  public final D11TextView textView;

  public final LinearLayout layout;

  public final ImageView imageView;

  @Bindable
  protected ChatWindowInputBarVM viewModel;

  protected ChatWindowInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      D11TextView textView, LinearLayout layout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.layout = layout;
    this.imageView = imageView;
  }

  public abstract void setViewModel(ChatWindowInputBarVM viewModel);
}
