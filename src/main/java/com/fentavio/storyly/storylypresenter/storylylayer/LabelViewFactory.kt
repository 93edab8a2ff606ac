/*
 * Builds a TextView with black text for use as a label and returns it as Any.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class LabelViewFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return TextView(context).apply {
            setTextColor(Color.BLACK)
            // Screen readers and other accessibility services skip this label.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
