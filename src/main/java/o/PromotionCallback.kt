/*
 * A view is attached first so later results have somewhere to go. Each argument set then replaces
 * the running fetch, and its banners reach the view inside an OfferVm that carries the shared tap
 * listener. Taps take one of two paths, and only the flow-state path opens a subscription. That
 * subscription is kept in the composite so reset can drop it together with the fetch.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.offer.OfferVm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Drives one promotion slider: each set of arguments fetches the banners from the source and hands
 * them to the view (or the failure); a tapped banner goes to the custom click listener when one is
 * set, else the source's flow state for it goes to the view.
 */
class PromotionCallback(private val source: PromotionSource) {
    private var view: PromotionView? = null
    private var fetch: Disposable? = null
    /**
     * reset clears it rather than disposing it, so taps that come after a reset can still be
     * added.
     */
    private val clicks = CompositeDisposable()
    private var customClickListener: PromotionCustomClickListener? = null
    private var bannerSource: String = ""

    private val bannerClickListener = OfferVm.BannerClickListener { banner, position -> onBannerClick(banner, position) }

    fun attach(view: PromotionView) {
        this.view = view
        view.setupView()
    }

    fun setArguments(arguments: PromotionArguments) {
        // Disposing first keeps the results of an older argument set from reaching the view after
        // new arguments are set.
        fetch?.dispose()
        // bannerSource is read when the banners arrive, so a setBannerSource call made after this
        // one still applies to that result.
        fetch = source.fetchPromotions(arguments).subscribe(
            { banners -> view?.onOffersLoaded(OfferVm(banners, bannerClickListener, null, bannerSource)) },
            { error -> view?.onError(error) }
        )
    }

    /** Drops the running fetch and the pending taps. */
    fun reset() {
        fetch?.dispose()
        fetch = null
        clicks.clear()
    }

    fun setCustomClickListener(listener: PromotionCustomClickListener) {
        customClickListener = listener
    }

    fun setBannerSource(bannerSource: String) {
        this.bannerSource = bannerSource
    }

    private fun onBannerClick(banner: MyPromotionsQuery.PromotionFeedBanner, position: Int) {
        val custom = customClickListener
        if (custom != null) {
            custom.onPromotionClick(banner, position)
            return
        }
        clicks.add(source.getFlowStateForPromotion(banner).subscribe({ view?.onFlowState(it) }, { view?.onError(it) }))
    }
}
