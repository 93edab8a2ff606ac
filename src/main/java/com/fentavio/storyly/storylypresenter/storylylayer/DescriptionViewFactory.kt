/*
 * Builds an EmojiTextView with white text, centred vertically, and returns it as Any for lazy
 * creation.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.emoji.widget.EmojiTextView

internal class DescriptionViewFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return EmojiTextView(context).apply {
            // Starts fully transparent, so the text stays invisible until something raises its
            // alpha.
            alpha = 0f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
