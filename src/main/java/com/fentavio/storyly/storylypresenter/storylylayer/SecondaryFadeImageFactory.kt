/*
 * Creates an ImageView at zero alpha on every call, so it stays hidden until its alpha is raised.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.ImageView

internal class SecondaryFadeImageFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return ImageView(context).apply {
            alpha = 0f
        }
    }
}
