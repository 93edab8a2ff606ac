/*
 * Applies a loaded cart frame on the cart list's thread via post: it resets the mode for an empty
 * item list, returns the footer to default, runs the completion callback, shows the frame, and
 * then queues the list setup.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartList
import o.CartFrame

internal class ApplyFrameCallback(
    private val cartList: CartList,
    private val sheet: CartSheetView,
    private val onComplete: () -> Unit
) : Function1<CartFrame?, Unit> {

    override fun invoke(frame: CartFrame?) {
        cartList.post {
            applyFrame(frame, sheet, onComplete)
        }
    }

    companion object {
        fun applyFrame(frame: CartFrame?, sheet: CartSheetView, onComplete: () -> Unit) {
            // Only a non-null, empty list resets the mode; a null frame or null items leave it
            // unchanged.
            if (frame?.items?.isEmpty() == true) {
                sheet.setMode(CartSheetMode.Default)
            }

            sheet.footerView.setState(CartSheetState.Default)
            onComplete()
            sheet.footerView.showFrame(frame)

            // The list is filled only once the sheet is ready.
            frame?.items?.let {
                sheet.runWhenReady(
                    SetupItemsAction(sheet, it)
                )
            }
        }
    }
}
