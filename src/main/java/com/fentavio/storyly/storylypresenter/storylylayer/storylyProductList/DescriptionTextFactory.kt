package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A factory class responsible for creating and configuring a [AppCompatTextView] instance for displaying the product description.
 *
 * The created [AppCompatTextView] will have the following properties:
 * - **ID**: Assigns a unique `view.id` using [View.generateViewId].
 * - **Maximum Lines**: Restricts the text to a single line.
 * - **Ellipsis**: Applies ellipsis (`TextUtils.TruncateAt.END`) to truncate text at the end if it exceeds available space.
 * - **Alignment**: Aligns text towards the end of the container.
 * - **Font Padding**: Removes additional font padding for more compact text layout.
 * - **Scrolling**: Disables horizontal scrolling for the text.
 *
 * @param context The application or activity context needed to create the text view.
 */
class DescriptionTextFactory (val context: Context) : () -> AppCompatTextView {
    override fun invoke() =
        AppCompatTextView(context)
            .apply {
                id = View.generateViewId()
                // Single-line mode with an end ellipsis keeps a long subtitle from pushing the
                // price line out of the column.
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
                // End alignment matches the price view below it, so both lines share the same
                // edge.
                gravity = Gravity.END
                includeFontPadding = false
                setHorizontallyScrolling(false)
            }
}
