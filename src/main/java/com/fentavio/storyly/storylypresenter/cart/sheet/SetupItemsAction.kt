/*
 * Fills the sheet's cart list with the given items when it is invoked.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import o.CartItem

internal class SetupItemsAction(
    private val sheet: CartSheetView,
    private val items: List<CartItem>
) : Function0<Unit> {
    override fun invoke() {
        sheet.cartList.setup(items)
    }
}
