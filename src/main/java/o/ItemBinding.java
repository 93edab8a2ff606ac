/*
 * Base data-binding class for an item row. It holds the icon, title and container views from the
 * layout together with the bound ActionMenuItemView, and the generated subclass reads that item
 * whenever it rebinds.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class ItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final CustomTextView title;

  /**
   * Set through setItem in the subclass; a null item leaves the title empty and the icon resource
   * at 0.
   */
  @Bindable
  protected ActionMenuItemView mItem;

  public final LinearLayout container;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CustomTextView title, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }
}
