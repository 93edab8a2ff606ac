/*
 * Binding base class that exposes a header layout's container, action button, icon, title and
 * description views as public final fields, so callers can use them directly.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class OtpHeaderBinding extends ViewDataBinding {
  
  public final LinearLayout containerLayout;
  
  public final D11Button actionButton;
  
  public final ImageView iconView;
  
  public final D11TextView titleView;
  
  public final D11TextView descriptionView;
  
  /**
   * The arguments arrive in a different order from the field declarations and each is assigned by
   * name; the first three go to ViewDataBinding.
   */
  protected OtpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      D11TextView titleView, ImageView iconView, LinearLayout containerLayout,
      D11Button actionButton, D11TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.descriptionView = descriptionView;
  }
}
