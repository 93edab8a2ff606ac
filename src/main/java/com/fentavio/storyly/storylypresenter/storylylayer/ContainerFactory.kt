/*
 * Creates a RelativeLayout on every call and gives it an id from View.generateViewId, so each
 * container can be found or referenced by a distinct id.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

internal class ContainerFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return RelativeLayout(context).apply {
            id = View.generateViewId()
        }
    }
}
