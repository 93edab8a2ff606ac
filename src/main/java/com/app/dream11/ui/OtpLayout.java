package com.app.dream11.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The one-time-code input of the mobile-verify sheet: a field for the code that an SMS fills in
 * (setOtpText) and that is cleared for a new attempt (reset). The sheet's binding holds it as
 * otpLayout.
 */
public class OtpLayout extends LinearLayout {
    private final EditText codeInput;

    public OtpLayout(Context context) {
        this(context, null);
    }

    public OtpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeInput = new EditText(context);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOtpText(String otp) {
        codeInput.setText(otp);
        codeInput.setSelection(codeInput.length());
    }

    public void reset() {
        codeInput.setText("");
    }
}
