/*
 * Applies a cart result on the cart list's thread via post: it returns the footer to default, runs
 * the completion callback, scrolls to the top, and shows the result message as the title.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import android.widget.ScrollView
import com.fentavio.storyly.storylypresenter.cart.list.CartList
import o.CartResult

internal class ApplyResultCallback(
    private val cartList: CartList,
    private val sheet: CartSheetView,
    private val onComplete: () -> Unit
) : Function1<CartResult, Unit> {

    override fun invoke(result: CartResult) {
        cartList.post {
            applyResult(sheet, onComplete, result)
        }
    }

    companion object {
        fun applyResult(sheet: CartSheetView, onComplete: () -> Unit, result: CartResult) {
            sheet.footerView.setState(CartSheetState.Default)
            onComplete.invoke()
            sheet.scrollView.fullScroll(ScrollView.FOCUS_UP)
            sheet.titleView.setText(result.message())

            // The guard keeps a visible icon from being scheduled again, and the icon is only
            // shown once the sheet is ready.
            if (sheet.iconImage.visibility != View.VISIBLE) {
                sheet.runWhenReady {
                    sheet.iconImage.visibility = View.VISIBLE
                }
            }
        }
    }
}
