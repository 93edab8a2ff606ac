/*
 * Describes a "know more" link inside a text and turns it into a SpanHolder range. Also adds two
 * span helpers, one that appends styled text and one that applies a text appearance.
 */
package common

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import com.app.dream11.dream11.DreamApplication
import o.SpanHolder
import o.SpanRange

/**
 * A text whose "know more" part, [clickableText] inside [text], is drawn in [font] and [color] and
 * calls [onClick] when tapped.
 */
class KnowMoreSpanStyle(
    val text: CharSequence,
    val clickableText: CharSequence,
    val onClick: () -> Unit,
    @FontRes val font: Int,
    @ColorRes val color: Int
)

/** Turns a span style into the ranges that [ResourceProvider.applyStyle] styles. */
object SpanStyleBuilder {
    /** The last occurrence of the clickable text in the text; none when it is absent. */
    @JvmStatic
    fun build(style: KnowMoreSpanStyle): SpanHolder {
        val text = style.text.toString()
        // lastIndexOf picks the final match. For example, in "Rules. Know more" with clickable
        // text "Know more", start is 7 and end is 16.
        val start = text.lastIndexOf(style.clickableText.toString())
        // Checked after the search because lastIndexOf of an empty string returns the text's
        // length. An empty or absent clickable text gives a holder with no ranges.
        if (style.clickableText.isEmpty() || start < 0) return SpanHolder(emptyList())
        return SpanHolder.wrap(
            SpanRange(text, start, start + style.clickableText.length, style.font, style.color, style.onClick, false)
        )
    }
}

/** This text followed by [span], keeping the spans of both. */
fun CharSequence.appendSpan(span: CharSequence): CharSequence = TextUtils.concat(this, span)

/** This text drawn in the text appearance [style]. */
fun String.withStyle(@StyleRes style: Int): CharSequence = SpannableString(this).apply {
    // The style is read through the application context, not an activity's, and the span covers
    // the whole string from 0 to its length.
    setSpan(TextAppearanceSpan(DreamApplication.getAppContext(), style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
