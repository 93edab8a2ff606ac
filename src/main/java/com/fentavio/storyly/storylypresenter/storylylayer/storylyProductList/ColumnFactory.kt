package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A factory class for creating and configuring a [LinearLayout] container for a product item view.
 *
 * The created [LinearLayout] will have the following properties:
 * - A unique `view.id` is assigned using [View.generateViewId].
 * - The orientation is set to vertical (`LinearLayout.VERTICAL`).
 * - The layout uses `Gravity.END` for gravity alignment.
 * - The vertical gravity is set to `Gravity.CENTER_VERTICAL`.
 *
 * This factory is intended to generate a container that holds the description and price
 * views, laid out vertically.
 *
 * @param context The application or activity context needed to create the layout.
 */
class ColumnFactory (val context: Context) : () -> LinearLayout {
    override fun invoke() =
        LinearLayout(context).apply {
            // The id lets other views refer to the column by id.
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            // Gravity.END aligns the description and price to the end edge.
            gravity = Gravity.END
            // Centers the stacked lines within any extra height, such as when the column is
            // stretched to match the button's top and bottom.
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
}
