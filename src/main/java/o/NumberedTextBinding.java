/*
 * Abstract data-binding base that holds three bindable variables, a number, a text and a code, for
 * a subclass to bind; it declares no setters.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NumberedTextBinding extends ViewDataBinding {
  @Bindable
  protected Integer number;

  @Bindable
  protected String text;

  @Bindable
  protected Integer code;

  protected NumberedTextBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
