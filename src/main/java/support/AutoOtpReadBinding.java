/*
 * Inflates or binds the auto-read sheet's layout and keeps its root and OTP helper view as fields.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.cards.otp.OTPHelperView;

import common.R;

/** The view binding of the OTP auto-read sheet (layout bottom_sheet_auto_otp_read): its OTP helper panel. */
public final class AutoOtpReadBinding implements ViewBinding {
    private final View rootView;
    public final OTPHelperView otpView;

    private AutoOtpReadBinding(View rootView, OTPHelperView otpView) {
        this.rootView = rootView;
        this.otpView = otpView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoOtpReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent still supplies layout params; the root is
        // added afterwards only when asked and when a parent exists.
        View root = inflater.inflate(R.layout.bottom_sheet_auto_otp_read, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Both paths end in bind, so the required-view check always runs.
        return bind(root);
    }

    @NonNull
    public static AutoOtpReadBinding bind(@NonNull View rootView) {
        OTPHelperView otpView = ViewBindings.findChildViewById(rootView, R.id.otp_view);
        // A layout without otp_view fails at bind time, with the resource name in the message,
        // rather than leaving a null field for later.
        if (otpView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.otp_view));
        }
        return new AutoOtpReadBinding(rootView, otpView);
    }
}
