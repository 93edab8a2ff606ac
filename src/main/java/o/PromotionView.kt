/*
 * PromotionCallback calls setupView once on attach, then onOffersLoaded or onError for each fetch,
 * and onFlowState or onError for each tap made without a custom listener.
 */
package o

import com.app.dream11.model.FlowState
import com.app.dream11.offer.OfferVm

/** A promotion slider as its PromotionCallback drives it. */
interface PromotionView {
    /** The callback is attached: the view sets its pager up. */
    fun setupView()

    /** The banners arrived (null or empty: none to show). */
    fun onOffersLoaded(offerVm: OfferVm?)

    fun onError(throwable: Throwable)

    /** A banner was tapped; the flow state says where it leads. */
    fun onFlowState(flowState: FlowState)

    fun hide()
}
