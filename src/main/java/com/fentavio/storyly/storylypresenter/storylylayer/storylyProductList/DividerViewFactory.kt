package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.view.View

/**
 * A factory class responsible for creating and returning a new, empty [View].
 *
 * The view is laid over the product image and gets its rounded border as background.
 *
 * @param context The application or activity context needed to create the view.
 */
class DividerViewFactory constructor(val context: Context) : () -> View {

    /**
     * Gives a plain view that is later stacked over the image to carry the rounded border stroke.
     */
    override fun invoke() = View(context)
}
