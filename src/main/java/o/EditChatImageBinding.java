/*
 * Abstract data-binding base that keeps final references to four image views, a custom edit-text
 * view and a text view of one layout, plus a bindable view-model field.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class EditChatImageBinding extends androidx.databinding.ViewDataBinding {
   public final ImageView imageView;
   public final ImageView sendButton;
   public final CustomEditTextView messageEditText;
   public final ImageView cancelButton;
   @androidx.databinding.Bindable
   protected EditChatImageVM mViewModel;
   public final ImageView rotateButton;
   public final D11TextView title;

   /**
    * The parameters come in a different order from the field declarations, so callers must pass
    * the views in the order this signature lists them. Root and localFieldCount go straight to
    * ViewDataBinding.
    */
   protected EditChatImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelButton, CustomEditTextView messageEditText, ImageView rotateButton, ImageView imageView, ImageView sendButton, D11TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.cancelButton = cancelButton;
      this.messageEditText = messageEditText;
      this.rotateButton = rotateButton;
      this.imageView = imageView;
      this.sendButton = sendButton;
      this.title = title;
   }
}
