/*
 * Creates a bare View with no attributes set, which PageCacheView uses as its divider.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View

internal class DividerFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return View(context)
    }
}
