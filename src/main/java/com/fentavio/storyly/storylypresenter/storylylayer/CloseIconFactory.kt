/*
 * Creates a new AppCompatImageView on every call, with clicking turned off, and returns it as Any.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

internal class CloseIconFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatImageView(context).apply {
            isClickable = false
        }
    }
}
