package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A factory class responsible for creating and configuring a [AppCompatTextView] for the product item's price.
 *
 * This factory initializes a [AppCompatTextView] instance with specific properties: it assigns a unique `view.id`,
 * sets the text to single line, ellipsizes at the end, disables font padding, aligns the text to the end,
 * removes extra line spacing, strikes through the text and disables horizontal scrolling.
 *
 * @param context The application or activity context needed to create the text view.
 */
class PriceTextFactory (val context: Context) : () -> AppCompatTextView {
    override fun invoke() =
        AppCompatTextView(context).apply {
            // The id is set so layout rules can refer to this view.
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            // A multiplier of zero makes the line spacing follow the explicit line height set at
            // bind time instead of the font's default.
            setLineSpacing(0f, 0f)
            // The existing paint flags are kept and the strike-through is added, showing this
            // price as crossed out.
            paintFlags = (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            setHorizontallyScrolling(false)
        }
}
