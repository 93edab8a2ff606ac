/*
 * Creates an ImageView that starts at zero alpha, so it is invisible until its alpha is raised.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.ImageView

internal class FadeImageFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return ImageView(context).apply {
            alpha = 0f
        }
    }
}
