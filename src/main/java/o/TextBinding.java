/*
 * Abstract data-binding base with a single bindable string variable; subclasses supply any setter
 * and the view updates.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  protected TextBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
