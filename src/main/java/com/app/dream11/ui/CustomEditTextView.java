/*
 * Edit text that applies a named typeface, can append a MaxLengthInputFilter, and reports the back
 * key to a KeyboardBackListener. Both attribute constructors read the same styled attributes (font
 * name, font code and a length-filter flag), resolve a fallback light font, and then install the
 * filter before the font. The context-only constructor applies the font with fontName null and
 * adds no filter. The listener is set through setKeyListener or the setOnEditTextListener binding
 * adapter, and onKeyPreIme consults it.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.BindingAdapter;

import com.alralin.commons.R;

import util.FontUtils;
import util.KeyboardBackListener;
import util.MaxLengthInputFilter;
import util.ResourceTable;

@SuppressWarnings("unused")
public class CustomEditTextView extends AppCompatEditText {
    boolean lengthFilterEnabled = false;
    String fontName;
    private KeyboardBackListener listener;

    public CustomEditTextView(Context context) {
        super(context);
        applyFont();
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 1 is the font name, index 2 the font code (1 light, 2 medium, 3 bold), and index 0
        // the length-filter flag, which is on only for the exact value 1.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomEditTextView);
        try {
            fontName = a.getString(1);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int fontCode = a.getInt(2, 0);
                switch (fontCode) {
                    case 1:
                        fontName = context.getString(R.string.light_font);
                        break;
                    case 2:
                        fontName = context.getString(R.string.font_medium);
                        break;
                    case 3:
                        fontName = context.getString(R.string.font_bold);
                        break;
                }
            }
            lengthFilterEnabled = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }

        applyLengthFilter();
        applyFont();
    }

    /**
     * Runs the same steps as the three-argument constructor, so any change to attribute handling
     * must be made in both.
     */
    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomEditTextView);

        try {
            fontName = a.getString(1);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int fontCode = a.getInt(2, 0);
                switch (fontCode) {
                    case 1:
                        fontName = context.getString(R.string.light_font);
                        break;
                    case 2:
                        fontName = context.getString(R.string.font_medium);
                        break;
                    case 3:
                        fontName = context.getString(R.string.font_bold);
                        break;
                }
            }
            lengthFilterEnabled = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        applyLengthFilter();
        applyFont();
    }

    private void applyFont() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontUtils.getTypeface(getContext(), fontName);
        try {
            setTypeface(typeface);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private void applyLengthFilter() {
        if (lengthFilterEnabled) {
            try {
                // Copies the existing filters into an array one slot longer and appends the new
                // filter last, so filters already set keep running first, including the
                // LengthFilter the framework installs for android:maxLength. maxLength takes the
                // limit of the last LengthFilter found and stays null when there is none; that
                // null is passed as is. For example, [LengthFilter(10)] becomes [LengthFilter(10),
                // MaxLengthInputFilter(10)].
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

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key is reported. Returning false leaves the event
        // unconsumed, so its normal handling, such as closing the soft keyboard, still happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onKeyboardBackClick();
            }
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Shares its name with TextView's setKeyListener(KeyListener), but the parameter type differs,
     * so this is an overload that stores the back listener. Passing null clears it.
     */
    public void setKeyListener(KeyboardBackListener listener) {
        this.listener = listener;
    }

    @BindingAdapter({ "setOnEditTextListener" })
    public static void setOnEditTextListener(CustomEditTextView customEditTextView, KeyboardBackListener listener) {
        // A null view is ignored; a null listener is stored and turns off the callback.
        if (customEditTextView != null) {
            customEditTextView.setKeyListener(listener);
        }
    }
}
