/*
 * Text span that sets a fixed letter spacing on the paint both when text is measured and when it
 * is drawn.
 */
package app;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class LetterSpacingSpan extends MetricAffectingSpan implements CustomSpan {
    private final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        applyLetterSpacing(textPaint);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        applyLetterSpacing(textPaint);
    }

    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    private void applyLetterSpacing(TextPaint textPaint) {
        // NaN leaves the paint's existing letter spacing untouched. Using the same helper for
        // measuring and drawing keeps measured widths consistent with the drawn text.
        if (Float.isNaN(this.letterSpacing)) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacing);
    }
}
