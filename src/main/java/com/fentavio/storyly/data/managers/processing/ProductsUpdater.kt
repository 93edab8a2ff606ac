/*
 * Deferred action that passes the current items (an empty list if there are none) and a menuState
 * snapshot taken when invoked to the product store's updateProducts.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.MenuState
import o.StorylyRepository

class ProductsUpdater(@JvmField val repository: StorylyRepository, @JvmField val menuState: MenuState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        repository.productStore().updateProducts(repository.itemsState.value?.items ?: emptyList(), menuState.snapshot())
    }
}
