package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import shared.TextViewStyle

/**
 * A factory class responsible for creating and configuring a [AppCompatTextView] instance for the product title.
 *
 * The created [AppCompatTextView] will have the following properties:
 * - A unique `view.id` is assigned to the text view using [View.generateViewId].
 * - The text is ellipsized (truncated with `TextUtils.TruncateAt.END`) if it exceeds the view's bounds.
 * - The view allows a maximum of two lines (`maxLines = 2`) and a minimum of one line (`minLines = 1`).
 * - `includeFontPadding` is set to `false` to remove extra padding around the text.
 * - Horizontal scrolling is disabled, keeping the text within the view bounds.
 * - The text is aligned to the start of the view (`textAlignment = TEXT_ALIGNMENT_VIEW_START`).
 * - The shared text view styling is applied last.
 *
 * @param context The application or activity context needed to create the text view.
 */
class TitleTextFactory (val context: Context) : () -> AppCompatTextView {
    override fun invoke() =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            // The title may wrap to a second line, then is cut with an ellipsis. The height set at
            // bind time fits about two lines.
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Shared styling is applied last, so it can override any of the settings above.
            TextViewStyle.applyTo(this)
        }
}
