/*
 * Forwards a click to OTPHelperView.onViewClicked with the helper view captured at construction,
 * not the view that was clicked.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpViewClickListener implements View.OnClickListener {
    public final OTPHelperView helperView;

    public OtpViewClickListener(OTPHelperView otpHelperView) {
        this.helperView = otpHelperView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OTPHelperView.onViewClicked(this.helperView);
    }
}
