/*
 * Both overrides set the typeface, so measuring and drawing use the same font and the measured
 * width matches what is drawn.
 */
package com.alralin.ui.commons

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws its text in the given typeface (a font resource's), whatever the family name says. */
class CustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
