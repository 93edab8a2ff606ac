/*
 * Converts each item of the holder to JSON; a null holder or a null item list yields null.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.ItemsHolder

object ProductListMapper : Lambda<List<Any?>?>(1), Function1<ItemsHolder?, List<Any?>?> {
    override fun invoke(holder: ItemsHolder?): List<Any?>? =
        holder?.items?.map { it.toJson() }
}
