/*
 * Button that sets its typeface by name through FontUtils.getTypeface. The attribute-set
 * constructor takes an explicit font name if present, otherwise maps a numeric font code to the
 * light, medium or bold font string, and falls back to the light font. The other two constructors
 * call applyFont while fontName is still null.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.alralin.commons.R;

import util.FontUtils;
import util.ResourceTable;

@SuppressWarnings("unused")
public class CustomButton extends AppCompatButton {
    String fontName;

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomButton);
        try {
            // Index 0 holds the font name; the literal string "null" counts the same as a missing
            // value.
            fontName = a.getString(0);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                // Code 1 means light, 2 medium and 3 bold. A code of 0 or any other value leaves
                // fontName null, so the check after the try block picks the light font.
                int fontCode = a.getInt(1, 0);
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
        } finally {
            a.recycle();
        }
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        applyFont();
    }

    public CustomButton(Context context) {
        super(context);
        applyFont();
    }

    private void applyFont() {
        // Skipped when isInEditMode() is true, as in the layout editor preview.
        if (!isInEditMode()) {
            Typeface typeface = FontUtils.getTypeface(getContext(), fontName);
            setTypeface(typeface);
        }
    }
}
