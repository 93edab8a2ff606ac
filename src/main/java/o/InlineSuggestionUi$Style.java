/*
 * Builds a TextDrawable from text that has passed through emoji processing, with the screen width
 * in pixels passed to the drawable. It then applies the given text size and, when one is given, a
 * small rotation. After each property change the drawable is laid out again and invalidated, so it
 * reflects the latest settings.
 */
package o;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.emoji.text.EmojiCompat;
import kotlin.jvm.internal.Intrinsics;

public final class InlineSuggestionUi$Style {

    /** The rotation is applied only when it lies strictly between -30 and 30. */
    @androidx.annotation.NonNull
    public static final TextDrawable create(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String text, float textSize, @androidx.annotation.Nullable Float rotationAngle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        TextDrawable drawable = new TextDrawable(context, screenWidth);
        // EmojiCompat.get() throws an IllegalStateException if EmojiCompat was never initialized.
        SpannableString spannableString = new SpannableString(EmojiCompat.get().process(text));
        Intrinsics.checkNotNullParameter(spannableString, "spannable");
        Spannable current = drawable.text;
        // The text is replaced, and layout redone, only when it differs from the drawable's
        // current text.
        if (current == null || !Intrinsics.areEqual(current, spannableString)) {
            drawable.text = spannableString;
            drawable.relayout();
            drawable.invalidateSelf();
        }
        // The size is set and layout redone on every call, even if the size matches.
        drawable.paint.setTextSize(textSize);
        drawable.relayout();
        drawable.invalidateSelf();
        if (rotationAngle != null) {
            float needRotation = rotationAngle.floatValue();
            // A null angle, or one such as 45 or exactly 30, leaves the drawable's rotation
            // unchanged.
            if ((-30.0f < needRotation && needRotation < 30.0f)) {
                drawable.rotation = needRotation;
                drawable.relayout();
                drawable.invalidateSelf();
            }
        }
        return drawable;
    }
}
