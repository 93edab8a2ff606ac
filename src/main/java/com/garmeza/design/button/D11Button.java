/*
 * Adds nothing to AppCompatButton: its three constructors pass straight through, so layouts
 * inflate it with the usual attributes, default style and AppCompat tinting.
 */
package com.garmeza.design.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The design system's button, used in the layouts that the binding classes bind (OTP header,
 * cards); the binding classes treat it as a plain Button.
 */
public class D11Button extends AppCompatButton {

    public D11Button(Context context) {
        super(context);
    }

    public D11Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D11Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
