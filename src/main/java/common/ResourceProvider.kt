/*
 * Every lookup goes straight to the stored context, so values follow that context's configuration.
 * The rich-text helpers build a SpannableString and pass each range to style, which adds one span
 * per requested attribute.
 */
package common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.text.style.MetricAffectingSpan
import android.view.View
import o.RichTextItem
import o.SpanHolder

/**
 * Gives presenters and view models the app's strings, colours, drawables and dimensions without
 * holding a view; resources are read from the context it is given (the application's).
 */
open class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * The !! turns a null from ContextCompat into a NullPointerException here instead of returning
     * null.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    fun getDimension(@DimenRes id: Int): Float = context.resources.getDimension(id)

    /** [text] with each item's style on the first occurrence of its span text (items whose span text is absent are skipped). */
    fun buildRichText(text: String, items: List<RichTextItem>): CharSequence {
        val result = SpannableString(text)
        items.forEach { item ->
            val start = text.indexOf(item.spanText)
            // Empty span text is skipped on purpose, because indexOf("") returns 0 and would style
            // an empty range at the start.
            if (item.spanText.isNotEmpty() && start >= 0) {
                style(result, start, start + item.spanText.length, item.font, item.color, item.onClick, item.underline, item.strikeThrough)
            }
        }
        return result
    }

    /** [text] with the holder's ranges styled (the text's own spans are not kept). */
    fun applyStyle(text: CharSequence, spans: SpanHolder): CharSequence = formatText(text.toString(), spans)

    /** [text] with the holder's ranges styled. */
    fun formatText(text: String, spans: SpanHolder): CharSequence {
        val result = SpannableString(text)
        spans.ranges.forEach {
            // Each range must lie within the text, or setSpan throws IndexOutOfBoundsException.
            // This path never adds a strikethrough.
            style(result, it.start, it.end, it.font, it.color, it.onClick, it.underline, false)
        }
        return result
    }

    private fun style(
        text: SpannableString, start: Int, end: Int, font: Int?, color: Int?,
        onClick: (() -> Unit)?, underline: Boolean, strikeThrough: Boolean
    ) {
        // With exclusive edges, text inserted later at either end of a range does not take on its
        // style.
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        // A null typeface skips only the font span, and the other attributes still apply. color is
        // a resource id, resolved through getColor.
        font?.let { ResourcesCompat.getFont(context, it) }?.let { text.setSpan(TypefaceSpanOf(it), start, end, flags) }
        color?.let { text.setSpan(ForegroundColorSpan(getColor(it)), start, end, flags) }
        // ClickableSpan's default drawing underlines the range in the link colour whatever
        // underline says. Taps reach it only when the TextView has a movement method such as
        // LinkMovementMethod.
        onClick?.let { action -> text.setSpan(object : ClickableSpan() { override fun onClick(widget: View) = action() }, start, end, flags) }
        if (underline) text.setSpan(UnderlineSpan(), start, end, flags)
        if (strikeThrough) text.setSpan(StrikethroughSpan(), start, end, flags)
    }

    /** A span that draws its text in a given typeface (a font resource). */
    private class TypefaceSpanOf(private val typeface: Typeface) : MetricAffectingSpan() {
        /**
         * The typeface is set for both drawing and measuring, so widths are measured in the same
         * font the text is drawn in.
         */
        override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
        override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
    }

    companion object {
        /** A picture's URL as the cards load it: the social service sends full URLs, kept as they are. */
        @JvmStatic
        fun resolve(url: String): String = url
    }
}
