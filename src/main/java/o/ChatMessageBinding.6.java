package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Holds the chat message view model. Subclasses bind the layout's views to it.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Marked bindable so data binding can observe this field.
   */
  @androidx.databinding.Bindable
  protected ChatMessageVM mViewModel;
}
