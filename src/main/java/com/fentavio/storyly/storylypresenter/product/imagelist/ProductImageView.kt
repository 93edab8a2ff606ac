/*
 * Shows one product image as a square tile whose side comes from a width reported by
 * Builder.valueOf(). Glide loads the resource into a center-cropped ImageView, and a bordered
 * background view is stacked over the image inside a FrameLayout centered in this layout. clear
 * must run before setupView is called again on the same instance.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import o.BrowserServiceFileProvider
import o.CustomTabsIntent.ColorScheme
import o.SlicedContent.Builder
import o.createBundleWithId
import o.getFingerprint
import o.setTextColor

internal class ProductImageView(context: Context) : RelativeLayout(context) {

    // region Views
    private val container by lazy {
        val imageFL = FrameLayout(context)
        gravity = CENTER_IN_PARENT
        return@lazy imageFL
    }
    private val imageView by lazy {
        val iv =  ImageView(context)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return@lazy iv
    }
    private val backgroundView by lazy {
        View(context)
    }
    // endregion

    fun clear() {
        // Cancels any pending Glide request for imageView, then detaches every child, so a later
        // setupView can add container and its children again without them still having a parent.
        Glide.with(context.applicationContext).clear(imageView)
        container.removeAllViews()
        removeAllViews()
    }

    fun setupView(resource: String) {
        // The tile side is 43.5% of that width: a width of 1000 gives 435 px, a borderSize of 28
        // (435 × 0.065 = 28.275, truncated) and a last-but-one argument of 4 (4.35, truncated).
        val containerSize = (Builder.valueOf().width() * 0.435).toInt()
        val borderSize = (containerSize * 0.065f).toInt()

        backgroundView.background = setTextColor.`$values`(
            this,
            0,
            borderSize,
            Color.parseColor("#EEEEEE"),
            (containerSize * 0.01f).toInt(),
            1
        )
        // Rounded corners are only applied when the computed radius is positive
        val margin = if (borderSize > 0) {
            getFingerprint().Instrument(ColorScheme(), createBundleWithId(borderSize))
        } else {
            getFingerprint().Instrument(ColorScheme())
        }

        // Uses the application context, so the request is bound to the application rather than to
        // this view's host; the image is loaded before imageView is attached below.
        Glide.with(context.applicationContext)
                .Instrument(resource)
                .`$values`(BrowserServiceFileProvider.values)
                .valueOf(margin)
                .values(imageView)


        addView(
            container,
            RelativeLayout.LayoutParams(containerSize, containerSize).apply {
                addRule(CENTER_IN_PARENT)

            }
        )
        container.addView(imageView, RelativeLayout.LayoutParams(containerSize, containerSize))
        // Added after imageView, so the bordered background is drawn on top of the image.
        container.addView(backgroundView, RelativeLayout.LayoutParams(containerSize, containerSize))
    }
}
