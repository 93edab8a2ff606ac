/*
 * Builds a TextView for a title: white, centred text anchored to the bottom, and hidden from
 * accessibility services.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

internal class TitleViewFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return TextView(context).apply {
            // Text is limited to two lines, and the ellipsize setting below ends overflow with an
            // ellipsis. For example, a title that would wrap to three lines shows two lines, with
            // the second ending in an ellipsis.
            maxLines = 2
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(Color.WHITE)
            ellipsize = TextUtils.TruncateAt.END
            // Bottom gravity keeps short titles against the lower edge of the view rather than the
            // top.
            gravity = Gravity.BOTTOM
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
