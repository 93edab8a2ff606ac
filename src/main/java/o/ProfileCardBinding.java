/*
 * Data-binding base for a profile card layout. It exposes the card's image and four text views as
 * public fields, plus a bindable forceShowIcon variable.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ProfileCardBinding extends ViewDataBinding {

  public final CircularImageView profileImage;
  public final D11TextView headerText;
  public final D11TextView titleText;
  public final D11TextView subtitleText;
  public final D11TextView footerText;


  @Bindable
  protected ForceShowIcon forceShowIcon;


  /**
   * The view references are final and assigned only here, so they stay fixed for the life of the
   * binding.
   */
  protected ProfileCardBinding(Object bindingComponent, View rootView, int localFieldCount, CircularImageView profileImage,
      D11TextView headerText, D11TextView titleText, D11TextView subtitleText, D11TextView footerText) {
    super(bindingComponent, rootView, localFieldCount);
    this.profileImage = profileImage;
    this.headerText = headerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
