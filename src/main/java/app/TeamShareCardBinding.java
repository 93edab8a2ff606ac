package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Abstract binding for the team share card layout. The concrete binding implements the two
 * setters, and the view references are fixed at construction.
 */
public abstract class TeamShareCardBinding extends ViewDataBinding {
    public final D11TextView badgeText;
    public final D11TextView buttonText;
    public final D11TextView captionText;
    /**
     * Set only through setFlag and setViewModel. The concrete binding decides how each value
     * reaches the views.
     */
    @Bindable
    protected Boolean flag;
    public final D11TextView footerLabel;
    public final D11TextView footerText;
    public final D11TextView headerText;
    public final ImageView iconView;
    public final ImageView imageView;
    @Bindable
    protected TeamShareCardVm viewModel;
    public final CountDownTimerTextView timerText;
    public final D11TextView subtitleText;
    public final D11TextView titleText;

    public abstract void setFlag(Boolean bool);

    public abstract void setViewModel(TeamShareCardVm teamShareCardVm);

    /**
     * The view arguments come in a different order from the field declarations, so positional
     * callers must follow this parameter list. localFieldCount goes unchanged to ViewDataBinding.
     */
    protected TeamShareCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView iconView, D11TextView titleText, D11TextView subtitleText, D11TextView captionText, D11TextView buttonText, D11TextView footerText, D11TextView badgeText, D11TextView headerText, D11TextView footerLabel, CountDownTimerTextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.buttonText = buttonText;
        this.footerText = footerText;
        this.badgeText = badgeText;
        this.headerText = headerText;
        this.footerLabel = footerLabel;
        this.timerText = timerText;
    }
}
