/*
 * View binding for the wallet credential check screen, with OTP entry, resend timer and pay-later
 * terms. inflate builds the layout and passes the root to bind. bind looks up sixteen child views
 * in order and throws with the resource name of the first one missing. Eleven of the views found,
 * plus the root cast to ConstraintLayout, become public fields. Two barriers, a bottom view, the
 * OTP edit text and one label only have to exist.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;
import com.app.dream11Pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WalletVerifyCredentialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionSubmit;

  /**
   * Comes from llPayLaterTerms.
   */
  public final LinearLayout payLaterTermsLayout;

  public final TextView otpMobileNumber;

  public final ProgressBar progressBar;

  /**
   * Comes from til_otp. input_otp is a separate required view that is not kept.
   */
  public final TextInputLayout otpInputLayout;

  /**
   * Comes from tvOtpLeftPreString.
   */
  public final TextView otpLeftText;

  /**
   * Comes from tvPayLaterDueDate.
   */
  public final TextView payLaterDueDate;

  /**
   * Comes from tvPayLaterTnC. The layout must declare this exact view class for the typed lookup
   * to succeed.
   */
  public final HyperLinkTextView payLaterTncText;

  /**
   * resendOtp, resendTimer and timeLeftLabel come from tvResendOtp, tvResendTimer and
   * tvTimeLeftLabel.
   */
  public final TextView resendOtp;

  public final TextView resendTimer;

  public final TextView timeLeftLabel;

  private WalletVerifyCredentialBinding(ConstraintLayout rootView, MaterialButton actionSubmit,
      LinearLayout payLaterTermsLayout, TextView otpMobileNumber, ProgressBar progressBar,
      TextInputLayout otpInputLayout, TextView otpLeftText, TextView payLaterDueDate,
      HyperLinkTextView payLaterTncText, TextView resendOtp, TextView resendTimer,
      TextView timeLeftLabel) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.payLaterTermsLayout = payLaterTermsLayout;
    this.otpMobileNumber = otpMobileNumber;
    this.progressBar = progressBar;
    this.otpInputLayout = otpInputLayout;
    this.otpLeftText = otpLeftText;
    this.payLaterDueDate = payLaterDueDate;
    this.payLaterTncText = payLaterTncText;
    this.resendOtp = resendOtp;
    this.resendTimer = resendTimer;
    this.timeLeftLabel = timeLeftLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletVerifyCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletVerifyCredentialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.action_submit;
      MaterialButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      // Both barriers are checked and then dropped, so removing either from the layout makes bind
      // throw.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // Looked up as a plain View, so any view class with this id passes.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.input_otp;
      TextInputEditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      // lblOTPMobile is required but not kept. otpMobileNumber below is the one stored.
      id = R.id.lblOTPMobile;
      TextView lblOTPMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblOTPMobile == null) {
        break missingId;
      }

      id = R.id.llPayLaterTerms;
      LinearLayout llPayLaterTerms = ViewBindings.findChildViewById(rootView, id);
      if (llPayLaterTerms == null) {
        break missingId;
      }

      id = R.id.otpMobileNumber;
      TextView otpMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpMobileNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpLeftPreString;
      TextView tvOtpLeftPreString = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLeftPreString == null) {
        break missingId;
      }

      id = R.id.tvPayLaterDueDate;
      TextView tvPayLaterDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterDueDate == null) {
        break missingId;
      }

      id = R.id.tvPayLaterTnC;
      HyperLinkTextView tvPayLaterTnC = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterTnC == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvResendTimer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftLabel;
      TextView tvTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeftLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor. Here it follows the lookup order, skipping
      // the five views that are not kept.
      return new WalletVerifyCredentialBinding((ConstraintLayout) rootView, actionSubmit,
          llPayLaterTerms, otpMobileNumber, progressBar, tilOtp, tvOtpLeftPreString,
          tvPayLaterDueDate, tvPayLaterTnC, tvResendOtp, tvResendTimer, tvTimeLeftLabel);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
