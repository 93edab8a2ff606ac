/*
 * Abstract data-binding base holding a bindable title and subtitle string. Concrete subclasses
 * implement the two setters, which are how callers change these values.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
