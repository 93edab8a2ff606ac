/*
 * Wraps one numeric EditText whose text watcher checks the length after every change, whether the
 * text was typed, set by setOtpText or cleared by reset. Setting the same complete code again
 * calls the listener again.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The one-time-code input of the mobile-verify sheet: a field for the code that an SMS fills in
 * (setOtpText) and that is cleared for a new attempt (reset). The sheet's binding holds it as
 * otpLayout. A complete code (OTP_LENGTH digits, typed or filled in) goes to the listener; a
 * shorter one is not handed on.
 */
public class OtpLayout extends LinearLayout {
    /** The length of the codes the app's SMS carry (SMSReceiver takes six digits). */
    public static final int OTP_LENGTH = 6;

    /** Hears a complete code; the mobile-verify presenter validates it (its resendOtp). */
    public interface OtpListener {
        void resendOtp(String otp);
    }

    private final EditText codeInput;
    private OtpListener otpListener;

    public OtpLayout(Context context) {
        this(context, null);
    }

    public OtpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeInput = new EditText(context);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exact length only: 5 digits give no call, the 6th digit gives one, and a 7th
                // gives none, since the field sets no maximum length.
                if (otpListener != null && s.length() == OTP_LENGTH) {
                    otpListener.resendOtp(s.toString());
                }
            }
        });
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    public void setOtpText(String otp) {
        // setText runs the watcher at once, so a complete code reaches the listener before the
        // cursor moves to the end for further edits.
        codeInput.setText(otp);
        codeInput.setSelection(codeInput.length());
    }

    public void reset() {
        // The empty text also passes through the watcher, which does nothing at length 0.
        codeInput.setText("");
    }
}
