/*
 * Switches the cart sheet into the mode that offers going to checkout.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

internal class GoToCheckoutAction(
    private val sheet: CartSheetView
) : Function0<Unit> {
    override fun invoke() {
        sheet.setMode(CartSheetMode.WithGoToCheckout)
    }
}
