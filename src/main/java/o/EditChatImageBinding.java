package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class EditChatImageBinding extends androidx.databinding.ViewDataBinding {
   public final ImageView attachIcon;
   public final ImageView cameraIcon;
   public final CustomEditTextView input;
   public final ImageView leftIcon;
   @androidx.databinding.Bindable
   protected EditChatImageVM mViewModel;
   public final ImageView rightIcon;
   public final D11TextView title;

   /**
    * The views arrive in a different order than the fields are declared, so subclasses must pass
    * them in exactly this parameter order.
    */
   protected EditChatImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, CustomEditTextView input, ImageView rightIcon, ImageView attachIcon, ImageView cameraIcon, D11TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.leftIcon = leftIcon;
      this.input = input;
      this.rightIcon = rightIcon;
      this.attachIcon = attachIcon;
      this.cameraIcon = cameraIcon;
      this.title = title;
   }
}
