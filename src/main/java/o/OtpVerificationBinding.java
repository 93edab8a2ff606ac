package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the login and OTP screen, exposing every view the view model drives.
 */
public abstract class OtpVerificationBinding extends ViewDataBinding {
    @Bindable
    protected OtpViewModel mViewModel;
    public final LinearLayout containerLayout;
    public final ImageView backImage;
    public final PrimaryButton actionButton;
    public final D11TextView changeNumberText;
    public final ImageView closeImage;
    public final TextInputLayout inputLayout;
    /**
     * The login and OTP groups let one phase be shown while the other is hidden as a unit.
     */
    public final Group loginGroup;
    public final Group otpGroup;
    public final PrefixEditTextView prefixEditText;
    public final D11TextView errorText;
    public final OtpLayout otpLayout;
    public final ProgressBar progressBar;
    public final D11TextView helpText;
    public final D11TextView resendText;
    public final D11TextView termsText;
    public final D11TextView timerText;
    public final D11TextView titleText;

    /**
     * Arguments must keep this order, since the generated subclass passes views by position.
     */
    protected OtpVerificationBinding(Object obj, View view, int i, LinearLayout containerLayout2, ImageView backImage2, PrimaryButton actionButton2, D11TextView changeNumberText2, ImageView closeImage2, TextInputLayout inputLayout2, Group loginGroup2, Group otpGroup2, PrefixEditTextView prefixEditText2, D11TextView errorText2, OtpLayout otpLayout2, ProgressBar progressBar2, D11TextView helpText2, D11TextView resendText2, D11TextView termsText2, D11TextView timerText2, D11TextView titleText2) {
        super(obj, view, i);
        this.containerLayout = containerLayout2;
        this.backImage = backImage2;
        this.actionButton = actionButton2;
        this.changeNumberText = changeNumberText2;
        this.closeImage = closeImage2;
        this.inputLayout = inputLayout2;
        this.loginGroup = loginGroup2;
        this.otpGroup = otpGroup2;
        this.prefixEditText = prefixEditText2;
        this.errorText = errorText2;
        this.otpLayout = otpLayout2;
        this.progressBar = progressBar2;
        this.helpText = helpText2;
        this.resendText = resendText2;
        this.termsText = termsText2;
        this.timerText = timerText2;
        this.titleText = titleText2;
    }
}
