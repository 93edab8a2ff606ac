/*
 * Adds nothing to AppCompatTextView: its three constructors pass straight through, so layout
 * attributes and styles apply to it as they would to any TextView.
 */
package com.garmeza.design.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The design system's text view, used in the layouts that the binding classes bind. The binding
 * classes treat it as a plain TextView (text, colour, visibility, clicks).
 */
public class D11TextView extends AppCompatTextView {

    public D11TextView(Context context) {
        super(context);
    }

    public D11TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D11TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
