/*
 * Starts loading a page for a cart item and index by putting the footer into loading and handing
 * the sheet's page loader two callbacks that share the same completion callback.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartList
import o.CartItem

internal class LoadPageAction(
    private val sheet: CartSheetView,

    private val cartList: CartList
) : Function3<CartItem?, Int, () -> Unit, Unit> {
    override fun invoke(state: CartItem?, index: Int, onComplete: () -> Unit) {
        sheet.footerView.setState(CartSheetState.Loading)
        val onFrameReceived = ApplyFrameCallback(cartList, sheet, onComplete)
        val onResultReceived = ApplyResultCallback(cartList, sheet, onComplete)
        // When pageLoader is null nothing is requested, so neither callback runs.
        sheet.pageLoader?.invoke(state, index, onFrameReceived, onResultReceived)
    }
}
