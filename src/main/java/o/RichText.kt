/*
 * Plain value holders for styled text with no checks or logic. RichTextItem picks its styled part
 * by content and SpanRange by index, and SpanHolder groups several ranges for one text.
 */
package o

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

/**
 * One styled part of a text for [common.ResourceProvider.buildRichText]: within [text], the first
 * occurrence of [spanText] gets the font, the colour, a click action, underline and strike-through.
 */
class RichTextItem(
    val text: String,
    val spanText: String,
    val onClick: (() -> Unit)?,
    @FontRes val font: Int?,
    @ColorRes val color: Int?,
    val underline: Boolean,
    val strikeThrough: Boolean
)

/** A styled range [start, end) of [text] for [common.ResourceProvider.formatText]; null leaves a style out. */
class SpanRange(
    val text: String,
    val start: Int,
    val end: Int,
    @FontRes val font: Int?,
    @ColorRes val color: Int?,
    val onClick: (() -> Unit)?,
    val underline: Boolean
)

/** The ranges to style in one text. */
class SpanHolder(val ranges: List<SpanRange>) {
    companion object {
        /**
         * JvmStatic lets Java call SpanHolder.wrap(a, b) directly. toList copies the vararg array
         * into a list, and calling it with no arguments gives an empty list.
         */
        @JvmStatic
        fun wrap(vararg ranges: SpanRange): SpanHolder = SpanHolder(ranges.toList())
    }
}
