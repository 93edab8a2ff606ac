/*
 * Creates a new plain ImageView for the stored context on every call, returned as Any so it can
 * seed a lazy property.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.ImageView

internal class AvatarImageFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return ImageView(context)
    }
}
