/*
 * Routes a long click on any view to OTPHelperView.onCancelAutoSubmitLongClicked for the stored
 * helper view; its result tells Android whether the long click was consumed.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpLongClickListener implements View.OnLongClickListener {
    public final OTPHelperView helperView;

    public OtpLongClickListener(OTPHelperView helperView) {
        this.helperView = helperView;
    }

    @Override
    public final boolean onLongClick(View view) {
        return OTPHelperView.onCancelAutoSubmitLongClicked(this.helperView);
    }
}
