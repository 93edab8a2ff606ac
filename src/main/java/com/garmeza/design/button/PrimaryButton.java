/*
 * Styles a filled button entirely in code. The shorter constructors reach the four-argument one
 * with a defaults mask, which passes on to the three-argument constructor where all the styling
 * happens. That constructor sets a 14sp medium font, the primary background, centered text, no
 * elevation, dp-based padding, and white all-caps text.
 */
package com.garmeza.design.button;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

import o.DimensionUtils;
import util.FontUtils;

public final class PrimaryButton extends AppCompatButton {
    // Bits in defaultsMask select defaults: 2 drops the attribute set, 4 resets the style attribute.
    public PrimaryButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PrimaryButton(Context context) {
        // Mask 6 sets both bits, so the attribute set becomes null and the style attribute becomes
        // 0.
        this(context, null, 0, 6);
    }

    public PrimaryButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set but forces the style attribute to 0.
        this(context, attributeSet, 0, 4);
    }

    public PrimaryButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font setting.
        setTextSize(2, 14.0f);
        setTypeface(FontUtils.getTypeface(context, context.getString(R.string.D11Font_Medium)));
        setBackground(ContextCompat.getDrawable(context, R.drawable.primary_background));
        // 17 is Gravity.CENTER, centering text both ways.
        setGravity(17);
        setElevation(0.0f);
        // setLineHeight exists only from API 28, so older devices keep the font's default line
        // height.
        if (Build.VERSION.SDK_INT >= 28) {
            setLineHeight(20);
        }
        // Padding is 12dp left and right and 10dp top and bottom, converted to pixels for the
        // current density.
        setPadding((int) DimensionUtils.dpToPx(context, 12), (int) DimensionUtils.dpToPx(context, 10), (int) DimensionUtils.dpToPx(context, 12), (int) DimensionUtils.dpToPx(context, 10));
        setTextColor(Color.parseColor("#FFFFFF"));
        setAllCaps(true);
    }
}
