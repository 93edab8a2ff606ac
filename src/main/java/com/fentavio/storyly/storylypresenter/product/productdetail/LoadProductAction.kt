/*
 * Runs the buy-now flow of a ProductDetailSheet. The action button's selection state is set to
 * false, onBuyNowClick gets the current product with success and error callbacks, and any visible
 * result message is hidden. Both callbacks post their work to source, so their UI updates run on
 * its UI thread. Success finishes the sheet, while error shows the message and scrolls to the top.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View
import o.ActionMenuPresenter.OverflowPopup

internal class LoadProductAction(private val owner: ProductDetailSheet, private val source: ProductDetailView) : () -> Unit {

    // region Implementations
    override fun invoke() {
        // Stays false until one of the callbacks sets it back to true.
        owner.actionButton.setSelectionState(false)

        val onSuccess: (Any?) -> Unit = {
            source.post {
                owner.actionButton.setSelectionState(true)
                owner.state.state = ButtonState.Default
                owner.finish(FinishType.WithSuccess)
            }
        }
        val onError: (OverflowPopup) -> Unit = { result: OverflowPopup ->
            source.post {
                owner.actionButton.setSelectionState(true)
                owner.scrollView.fullScroll(View.FOCUS_UP)
                owner.state.state = ButtonState.Default

                owner.resultText.text = result.valueOf()

                if (owner.resultContainer.visibility != View.VISIBLE) {
                    owner.applyLayoutChange {
                        owner.resultContainer.visibility = View.VISIBLE
                    }
                }
            }
        }

        // If product is null, onBuyNowClick is not called, so neither callback runs and the
        // selection state stays false.
        owner.product?.let {
            owner.onBuyNowClick.invoke(
                it,
                owner.state.localizationManager,
                onSuccess,
                onError
            )
        }

        // Runs as soon as onBuyNowClick returns, so an earlier error message is hidden. A later
        // posted onError shows the container again.
        if (owner.resultContainer.visibility == View.VISIBLE) {
            owner.applyLayoutChange {
                owner.resultContainer.visibility = View.GONE
            }
        }
    }
    // endregion
}
