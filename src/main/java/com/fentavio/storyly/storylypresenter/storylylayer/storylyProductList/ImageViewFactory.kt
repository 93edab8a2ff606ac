package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * A factory class responsible for creating and configuring a [AppCompatImageView] for the product item.
 *
 * This factory creates an [AppCompatImageView] instance with its `scaleType` set to `CENTER_CROP`,
 * ensuring that the image scales to fill the view's bounds while preserving the aspect ratio.
 * Any overflow is cropped to maintain the view's dimensions.
 *
 * @param context The application or activity context needed to create the image view.
 */
class ImageViewFactory constructor(private val context: Context) : () -> AppCompatImageView {
    override fun invoke() =
        AppCompatImageView(context).apply {
            // Center crop fills the square frame. The image request also applies its own center
            // crop before rounding the corners.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
}
