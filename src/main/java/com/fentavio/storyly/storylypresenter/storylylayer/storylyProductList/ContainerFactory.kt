package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * A factory class responsible for creating the [FrameLayout] that holds the product image.
 *
 * While creating the container it sets the gravity of [productView] and assigns the
 * container a unique `id` using `View.generateViewId()`.
 *
 * @param context The application or activity context needed to create the layout.
 */
class ContainerFactory constructor(val context: Context, val productView: ProductItemView) :
    () -> FrameLayout {
    override fun invoke() =
        FrameLayout(context).apply {
            // Gravity.CENTER is set on the parent card the first time
            // the container is built.
            productView.gravity = Gravity.CENTER
            // The id is needed because the title and column rules refer to the container by id.
            id = View.generateViewId()
        }
}
