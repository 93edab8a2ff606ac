/*
 * PromotionCallback subscribes to both Observables: each banner list emitted becomes a new OfferVm
 * for the view, each flow state goes to onFlowState, and errors of either go to onError.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.model.FlowState
import io.reactivex.Observable

/** Where the promotion sliders get their banners, and where a tapped banner leads. */
interface PromotionSource {
    fun fetchPromotions(arguments: PromotionArguments): Observable<List<MyPromotionsQuery.PromotionFeedBanner>>

    fun getFlowStateForPromotion(banner: MyPromotionsQuery.PromotionFeedBanner): Observable<FlowState>
}
