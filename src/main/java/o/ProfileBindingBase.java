package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * The binding of a profile row: picture, name, subtitle, description and footer; its
 * implementation is o.ProfileBinding.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final D11TextView descriptionText;
    public final D11TextView subtitleText;
    public final D11TextView nameText;
    public final D11TextView footerText;

    @Bindable
    protected ProfileItem mData;

    protected ProfileBindingBase(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage,
            D11TextView descriptionText, D11TextView subtitleText, D11TextView nameText, D11TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.footerText = footerText;
    }

    public ProfileItem getData() {
        return mData;
    }

    public abstract void setData(ProfileItem data);
}
