/*
 * Adapts the home GraphQL query to PromotionSource. fetchPromotions starts the query on each
 * subscription and relays its answer; getFlowStateForPromotion turns a banner into one navigation
 * state, or none.
 */
package shared

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import o.PromotionArguments
import o.PromotionSource

/**
 * The promotion sliders' banners from the home GraphQL service (MyPromotionsQuery, for the active
 * game's site), answered on the main thread. A tapped banner with a link opens it: an external one
 * outside the app, another in the app's web view (chosen; no file shows the mapping).
 */
class HomePromotionSource(private val queries: HomeQueries, private val games: GameConfigService) : PromotionSource {
    override fun fetchPromotions(arguments: PromotionArguments): Observable<List<MyPromotionsQuery.PromotionFeedBanner>> =
        Observable.create<List<MyPromotionsQuery.PromotionFeedBanner>> { emitter ->
            val slug = games.activeGameConfig?.wlsSlug ?: ""
            // The slug is read at subscription time and is empty when no game is active; disposing
            // the outer stream disposes the query's subscription.
            emitter.setDisposable(queries.myPromotions(slug, arguments.size, arguments.bannerType).subscribe({
                // Missing data, a missing site or a missing banner list yields an empty list
                // rather than an error.
                emitter.onNext(it.data?.site?.promotionFeedBanners.orEmpty())
                emitter.onComplete()
            }, { emitter.tryOnError(it) }))
        }.observeOn(AndroidSchedulers.mainThread())

    override fun getFlowStateForPromotion(banner: MyPromotionsQuery.PromotionFeedBanner): Observable<FlowState> {
        // A banner without a redirectUrl yields an empty observable that completes with no state,
        // so nothing opens.
        val url = banner.redirectUrl ?: return Observable.empty()
        val state = FlowState(if (banner.isExternal) FlowStates.DEEPLINK_OUTSIDE_APP else FlowStates.WEBVIEW)
        state.putExtra("url", url)
        return Observable.just(state)
    }
}
