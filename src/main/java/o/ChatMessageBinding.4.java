/*
 * Abstract data-binding base that holds a bindable ChatMessageVM; its constructor passes the
 * binding component, root view and field count unchanged to ViewDataBinding.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
   @androidx.databinding.Bindable
   protected ChatMessageVM viewModel;

   protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
