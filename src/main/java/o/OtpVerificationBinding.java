/*
 * Holds the views of an OTP verification layout together with a bindable OTP view model for
 * generated subclasses. The constructor receives seventeen views and stores each in a public final
 * field. The parameter names differ from the fields they fill, so a view's position, not its name,
 * decides which field gets it. getPhoneInputLayout exposes the input field under a second name.
 */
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

public abstract class OtpVerificationBinding extends ViewDataBinding {
    @Bindable
    protected OtpViewModel mViewModel;
    public final LinearLayout otpContainer;
    public final ImageView otpHintIcon;
    public final PrimaryButton otpVerifyButton;
    public final D11TextView otpVerifyHint;
    public final ImageView otpVerifyIcon;
    public final TextInputLayout otpVerifyInputField;
    public final Group otpVerifyMsgGrp;
    public final Group otpVerifyNumberGrp;
    public final PrefixEditTextView otpVerifyNumberInput;
    public final D11TextView otpVerifyTxt;
    public final OtpLayout otpLayout;
    public final ProgressBar progressBar;
    public final D11TextView txtOtpNumberMsg;
    public final D11TextView txtVerifyNumber;
    public final D11TextView uglyMessage;
    public final D11TextView unableLogin;
    public final D11TextView unableLoginView;

    /**
     * Callers must pass views in exactly this order; for example, the sixth argument, a
     * TextInputLayout, becomes otpVerifyInputField. Several slots share a type, such as the five
     * trailing D11TextViews that fill txtOtpNumberMsg through unableLoginView. Swapping two of
     * those still compiles but wires the wrong view.
     */
    protected OtpVerificationBinding(Object obj, View view, int i, LinearLayout containerLayout2, ImageView backImage2, PrimaryButton actionButton2, D11TextView changeNumberText2, ImageView closeImage2, TextInputLayout inputLayout2, Group loginGroup2, Group otpGroup2, PrefixEditTextView prefixEditText2, D11TextView errorText2, OtpLayout otpLayout2, ProgressBar progressBar2, D11TextView helpText2, D11TextView resendText2, D11TextView termsText2, D11TextView timerText2, D11TextView titleText2) {
        super(obj, view, i);
        this.otpContainer = containerLayout2;
        this.otpHintIcon = backImage2;
        this.otpVerifyButton = actionButton2;
        this.otpVerifyHint = changeNumberText2;
        this.otpVerifyIcon = closeImage2;
        this.otpVerifyInputField = inputLayout2;
        this.otpVerifyMsgGrp = loginGroup2;
        this.otpVerifyNumberGrp = otpGroup2;
        this.otpVerifyNumberInput = prefixEditText2;
        this.otpVerifyTxt = errorText2;
        this.otpLayout = otpLayout2;
        this.progressBar = progressBar2;
        this.txtOtpNumberMsg = helpText2;
        this.txtVerifyNumber = resendText2;
        this.uglyMessage = termsText2;
        this.unableLogin = timerText2;
        this.unableLoginView = titleText2;
    }

    /** The number's input layout, under the name the mobile-verify sheet gives it. */
    public TextInputLayout getPhoneInputLayout() {
        // Returns the same object as the public field, so changes made through either one reach
        // the same view.
        return otpVerifyInputField;
    }
}
