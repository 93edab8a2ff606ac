/*
 * View binding for the wallet onboarding OTP screen. inflate builds the layout and hands the root
 * to bind. bind looks up eleven child views in a fixed order and stops at the first missing one,
 * throwing with its resource name. Seven of the views found, plus the root, are kept as public
 * fields. The other four only have to exist.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.app.dream11Pro.R;

public final class WalletOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Field names do not always match layout ids: resendOtpButton comes from btn_resend_otp,
   * otpInputLayout from input_otp_layout and crossIcon from ivCross.
   */
  public final MaterialButton actionContinue;

  public final MaterialButton resendOtpButton;

  public final TextInputLayout otpInputLayout;

  public final ImageView crossIcon;

  /**
   * resendTimerIcon comes from iv_resend_timer, otpSentLabel from tv_otp_sent_label and
   * resendOtpTimer from tv_resend_otp_timer.
   */
  public final ImageView resendTimerIcon;

  public final TextView otpSentLabel;

  public final TextView resendOtpTimer;

  private WalletOnboardingBinding(ConstraintLayout rootView, MaterialButton actionContinue,
      MaterialButton resendOtpButton, TextInputLayout otpInputLayout, ImageView crossIcon,
      ImageView resendTimerIcon, TextView otpSentLabel, TextView resendOtpTimer) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.resendOtpButton = resendOtpButton;
    this.otpInputLayout = otpInputLayout;
    this.crossIcon = crossIcon;
    this.resendTimerIcon = resendTimerIcon;
    this.otpSentLabel = otpSentLabel;
    this.resendOtpTimer = resendOtpTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params without being attached. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.action_continue;
      MaterialButton actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      // The guideline, logo, OTP edit text and header are looked up and checked like the rest, so
      // a layout without any of them fails here, though none of them is kept.
      id = R.id.guidelineOtpLayout;
      Guideline guidelineOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOtpLayout == null) {
        break missingId;
      }

      id = R.id.input_otp_layout;
      // The lookup's generic type must match the view class in the layout, or the assignment fails
      // with a cast error rather than the missing-view error.
      TextInputLayout inputOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpLayout == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_dp_logo;
      ImageView ivDpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDpLogo == null) {
        break missingId;
      }

      id = R.id.iv_resend_timer;
      ImageView ivResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivResendTimer == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      TextInputEditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent_label;
      TextView tvOtpSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentLabel == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp_timer;
      TextView tvResendOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpTimer == null) {
        break missingId;
      }

      // Only seven views are passed, in the same order as their lookups. The root cast requires a
      // ConstraintLayout root.
      return new WalletOnboardingBinding((ConstraintLayout) rootView, actionContinue,
          btnResendOtp, inputOtpLayout, ivCross, ivResendTimer, tvOtpSentLabel,
          tvResendOtpTimer);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
