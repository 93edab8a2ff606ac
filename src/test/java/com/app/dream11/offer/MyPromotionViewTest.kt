package com.app.dream11.offer

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.app.dream11.chat.chatlist.ChatListBannerVM
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.model.FlowState
import io.reactivex.Observable
import o.PromotionArguments
import o.PromotionInjector
import o.PromotionSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat tab's promotion banner: a fetch asked by ChatListBannerVM fills MyPromotionView's slider. */
@RunWith(RobolectricTestRunner::class)
class MyPromotionViewTest {
    @Test
    fun theChatTabsBannersFillTheSliderAndShowTheBanner() {
        val asked = mutableListOf<PromotionArguments>()
        var banners = listOf(banner(1), banner(2))
        PromotionInjector.init(object : PromotionSource {
            override fun fetchPromotions(arguments: PromotionArguments) =
                Observable.just(banners).also { asked.add(arguments) }

            override fun getFlowStateForPromotion(banner: MyPromotionsQuery.PromotionFeedBanner): Observable<FlowState> =
                Observable.empty()
        })
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = MyPromotionView(context)
        view.initialize({ }, FrameLayout(context), 0)
        val bannerVM = ChatListBannerVM(true, null, 0)
        view.setListener(bannerVM.promotionListener)
        view.attachFetcher(bannerVM.fetchPromotions)

        bannerVM.fetchPromotion(false)
        assertEquals(listOf(FeedBannerType.CHAT_BANNER), asked.single().bannerType)
        assertEquals(2, view.offersViewPager.adapter?.count)
        assertEquals(2, view.pageIndicator.tabCount)
        assertEquals(true, bannerVM.promotionVisibility.get())

        // a fetch with no banners hides the banner
        banners = emptyList()
        bannerVM.fetchPromotion(true)
        assertEquals(false, bannerVM.promotionVisibility.get())
    }

    private fun banner(id: Int) = MyPromotionsQuery.PromotionFeedBanner(
        id = id, title = "Offer $id", isExternal = false, redirectionType = RedirectionTypes.UNKNOWN__,
        redirectUrl = null, artwork = emptyList()
    )
}
