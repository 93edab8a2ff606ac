/*
 * Text span that forces a given Typeface onto the paint for both measuring and drawing, and fakes
 * bold or italic when the surrounding text asks for a style the new typeface lacks.
 */
package com.app.dream11.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressWarnings("unused")
public class CustomTypefaceSpan extends TypefaceSpan {

    /**
     * Must be non-null, since its style is read on every update.
     */
    private final Typeface typeface;

    /**
     * Constructor
     *
     * @param family   family name
     * @param typeface typeface
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Keeps the bits set in the current style but missing from tf. For example, a current
        // BOLD_ITALIC (3) with tf BOLD (1) gives 2, so only italic is faked.
        int fakeStyle = oldStyle & ~tf.getStyle();

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
