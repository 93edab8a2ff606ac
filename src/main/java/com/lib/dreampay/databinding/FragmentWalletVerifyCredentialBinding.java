package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import o.WalletVerifyCredentialBinding;

/**
 * o.WalletVerifyCredentialBinding (layout fragment_wallet_verify_credential) under the view names
 * that the OTP steps of the pay-later and wallet-link flows use.
 */
public final class FragmentWalletVerifyCredentialBinding implements ViewBinding {
    private final WalletVerifyCredentialBinding binding;
    public final TextView tvMobileNumber;
    public final TextInputLayout tilOtp;
    public final LinearLayout groupPayLater;
    public final MaterialButton btnVerify;
    public final TextView tvPayLaterDueDate;
    public final HyperLinkTextView tvTnc;
    public final TextView tvResendOtp;
    public final TextView tvResendHint;
    public final TextView tvTimerLabel;
    public final TextView tvTimer;
    public final ProgressBar progressBar;

    private FragmentWalletVerifyCredentialBinding(WalletVerifyCredentialBinding binding) {
        this.binding = binding;
        tvMobileNumber = binding.otpMobileNumber;
        tilOtp = binding.otpInputLayout;
        groupPayLater = binding.payLaterTermsLayout;
        btnVerify = binding.actionSubmit;
        tvPayLaterDueDate = binding.payLaterDueDate;
        tvTnc = binding.payLaterTncText;
        tvResendOtp = binding.resendOtp;
        tvResendHint = binding.otpLeftText;
        tvTimerLabel = binding.timeLeftLabel;
        tvTimer = binding.resendTimer;
        progressBar = binding.progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    @NonNull
    public static FragmentWalletVerifyCredentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return new FragmentWalletVerifyCredentialBinding(WalletVerifyCredentialBinding.inflate(inflater, parent, attachToParent));
    }
}
