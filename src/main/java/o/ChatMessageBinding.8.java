/*
 * Data-binding base for a chat message layout, holding three text views, an image view and a
 * bindable ChatMessageVM. Concrete bindings pass the inflated views to the constructor, which
 * stores them unchanged.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatMessageBinding extends ViewDataBinding {
   public final D11TextView primaryText;
   public final ImageView image;
   public final D11TextView secondaryText;
   public final D11TextView tertiaryText;
   @Bindable
   protected ChatMessageVM viewModel;

   /**
    * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
    */
   protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount, D11TextView primaryText, ImageView image, D11TextView secondaryText, D11TextView tertiaryText) {
      super(bindingComponent, root, localFieldCount);
      this.primaryText = primaryText;
      this.image = image;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
   }
}
