/*
 * Creates an AppCompatImageView that has clicking turned off and starts at zero alpha, so it is
 * invisible until its alpha is raised.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

internal class OverlayIconFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatImageView(context).apply {
            isClickable = false
            alpha = 0f
        }
    }
}
