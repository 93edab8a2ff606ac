/*
 * Applies a chosen item to the sheet's selection first, then passes the sheet's product to
 * onProductSelected.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import o.ActionMenuPresenter.OverflowMenuButton

internal class SelectProductAction(private val owner: ProductDetailSheet) : (OverflowMenuButton.`1`) -> Unit {
    override fun invoke(item: OverflowMenuButton.`1`) {
        owner.updateSelection(item)
        owner.onProductSelected.invoke(owner.product)
    }
}
