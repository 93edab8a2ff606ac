/*
 * Adds nothing to AppCompatTextView: the three constructors pass through, so the chip look comes
 * entirely from the background and style the layouts give it.
 */
package com.garmeza.design.chip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The design system's chip: a text on a chip background, as the chip layouts draw it.
 * ChipTextBindingImpl sets its text.
 */
public class CustomChipTextView extends AppCompatTextView {

    public CustomChipTextView(Context context) {
        super(context);
    }

    public CustomChipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomChipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
