/*
 * Abstract data-binding holder for one request-center list item: it keeps the seven views of an
 * inflated layout as final public fields and exposes a bindable RequestCenterItemVM that a
 * concrete subclass binds into them.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class onPrepareSupportNavigateUpTaskStack extends ViewDataBinding {
  public final CircularImageView avatar;
  
  public final ImageView icon;
  
  public final ImageView image;
  
  public final FrameLayout rootLayout;
  
  public final D11TextView subtitle;
  
  public final D11TextView title;
  
  public final D11TextView description;
  
  @Bindable
  protected RequestCenterItemVM item;
  
  /**
   * The parameter order is not the field order (rootLayout is second, description last), so
   * callers must pass views in this signature's order.
   */
  protected onPrepareSupportNavigateUpTaskStack(Object bindingComponent, View root, int localFieldCount, CircularImageView avatar, FrameLayout rootLayout, ImageView icon, ImageView image, D11TextView title, D11TextView subtitle, D11TextView description) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }
}
