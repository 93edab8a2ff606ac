/*
 * Styles an outlined button in code, reached through the same constructor chain and defaults mask
 * as the primary button. The three-argument constructor sets a 12sp regular font, a bordered
 * background, no elevation, dp-based padding, text color #282828 and centered text. It leaves the
 * caps setting as the theme gives it.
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

public final class SecondaryButton extends AppCompatButton {
    // Bits in defaultsMask select defaults: 2 drops the attribute set, 4 resets the style attribute.
    public SecondaryButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SecondaryButton(Context context) {
        // Mask 6 sets both bits, so the attribute set becomes null and the style attribute becomes
        // 0.
        this(context, null, 0, 6);
    }

    public SecondaryButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set but forces the style attribute to 0.
        this(context, attributeSet, 0, 4);
    }

    public SecondaryButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
        setTextSize(2, 12.0f);
        setTypeface(FontUtils.getTypeface(context, context.getString(R.string.D11Font_Regular)));
        setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_border));
        setElevation(0.0f);
        // setLineHeight exists only from API 28; on older devices the line height comes from the
        // font.
        if (Build.VERSION.SDK_INT >= 28) {
            setLineHeight(20);
        }
        // Padding is 12dp horizontally and 10dp vertically, converted to pixels for the screen
        // density.
        setPadding((int) DimensionUtils.dpToPx(context, 12), (int) DimensionUtils.dpToPx(context, 10), (int) DimensionUtils.dpToPx(context, 12), (int) DimensionUtils.dpToPx(context, 10));
        setTextColor(Color.parseColor("#282828"));
        // 17 is Gravity.CENTER, centering text horizontally and vertically.
        setGravity(17);
    }
}
