/*
 * Being a fun interface, it takes a lambda; when one is set, PromotionCallback does no flow-state
 * lookup for taps.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery

/** Set on a promotion slider, it hears the banner taps instead of the slider's own navigation. */
fun interface PromotionCustomClickListener {
    fun onPromotionClick(banner: MyPromotionsQuery.PromotionFeedBanner, position: Int)
}
