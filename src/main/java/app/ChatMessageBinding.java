/*
 * Abstract ViewDataBinding that exposes a bindable ChatMessageVM field and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageBinding extends ViewDataBinding {
  protected ChatMessageBinding(Object obj, View view, int i) {
    super(obj, view, i);
  }

  @Bindable
  protected ChatMessageVM viewModel;
}
