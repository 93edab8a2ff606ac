/*
 * Material text input field that can append a MaxLengthInputFilter after its existing filters and
 * moves the cursor to the end whenever text is set. The two attribute constructors read the flag
 * from the styled attributes; the context-only constructor never adds the filter.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import util.MaxLengthInputFilter;
import util.ResourceTable;

@SuppressWarnings("unused")
public class CustomTextInputEditText extends TextInputEditText {
    boolean lengthFilterEnabled = false;

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTextInputEditText);
        try {
            // Index 0; only the value 1 enables the filter, and any other or missing value leaves
            // it off.
            lengthFilterEnabled = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        applyLengthFilter();
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTextInputEditText);
        try {
            lengthFilterEnabled = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        applyLengthFilter();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Puts the cursor after the new text, so setting "hello" moves the selection to 5. The
        // catch covers a null text, whose length() call throws, and a position beyond the stored
        // text when filters have shortened it.
        super.setText(text, type);
        try {
            setSelection(text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyLengthFilter() {
        if (lengthFilterEnabled) {
            try {
                // Existing filters stay first and the new one is appended with the limit of the
                // last LengthFilter, or null if there is none; [LengthFilter(6)] becomes
                // [LengthFilter(6), MaxLengthInputFilter(6)].
                InputFilter[] fArray = new InputFilter[getFilters().length + 1];
                Integer maxLength = null;
                int count = 0;

                for (InputFilter filter : getFilters()) {
                    fArray[count] = filter;
                    if (filter instanceof InputFilter.LengthFilter) {
                        maxLength = ((InputFilter.LengthFilter) filter).getMax();
                    }
                    count++;
                }

                fArray[count] = new MaxLengthInputFilter(maxLength);
                setFilters(fArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
