/*
 * Forwards every click to the static OTPHelperView.handleClick with the OTPHelperView given at
 * construction, ignoring the clicked view.
 */
package support;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpClickListener implements View.OnClickListener {

    public final OTPHelperView helperView;

    public OtpClickListener(OTPHelperView helperView) {
        this.helperView = helperView;
    }

    @Override
    public final void onClick(View view) {
        OTPHelperView.handleClick(this.helperView);
    }
}
