/*
 * Shows the chat list's suggested-people band inside ReactHomeActivity with one recommended
 * profile served by a stubbed social feature, then presses that profile's message button. The
 * profile's connection status alone decides the outcome: a not-connected person opens the
 * DMChatWindow route on the react root, while a blocked one leaves the route unset.
 */
package com.app.dream11.chat.chatlist

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import common.ChatInjector
import common.RecommendedProfileCallback
import core.ChatListRecommendedProfilePresenter
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.ChatListSuggestedPeopleBinding
import o.ReactRootStandIn
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatListSuggestedPeopleComponentTest {

    /**
     * Clears the trampoline io scheduler set by showBand, since RxJavaPlugins handlers are global.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun showBand(status: MyConnectionStatus): Pair<ChatListSuggestedPeopleComponent, ReactRootStandIn> {
        // The recommended-profiles request then completes synchronously on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A single profile, "Riya11" with id 7; every optional field is null and only the
        // connection status varies between tests.
        val edge = GRecommendedProfile.Edge(
            id = 7, userGuid = "g7", teamName = "Riya11", profilePic = listOf(GRecommendedProfile.ProfilePic(src = "pic7")),
            officialTick = null, userType = null, connectionStatus = status, reason = null, skillScoreTotal = null, channelInfo = null,
        )
        // totalCount 1 matches the one edge.
        val data = GetRecommendedProfileQuery.Data(
            GetRecommendedProfileQuery.RecommendedUsers(fragments = GetRecommendedProfileQuery.RecommendedUsers.Fragments(
                GRecommendedProfile(edges = listOf(edge), index = null, totalCount = 1),
            )),
        )
        // Every chat feature call answers null; only the social feature's recommended-profiles
        // call is stubbed.
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, object : TestSocialFeature() {
            // Answers the same one-profile data whatever limit and screen are asked for.
            override fun getRecommendedProfiles(limit: Int, screen: ScreenEnum) = Single.just(data)
        })
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val container = home.findViewById<ViewGroup>(R.id.react_root_container)
        // The container is passed as parent only for layout params; attachToParent is false and
        // the view is added below.
        val binding = DataBindingUtil.inflate<ChatListSuggestedPeopleBinding>(
            LayoutInflater.from(home), R.layout.item_chat_list_suggested_people, container, false,
        )
        // The callbacks do nothing, so only the route and the model show the outcome.
        binding.setViewModel(ChatListSuggestedPeopleVM(object : RecommendedProfileCallback {
            override fun onSuccess(message: String) {}
            override fun showWarningMessage(message: String) {}
            override fun onError(error: ErrorModel) {}
        }))
        container.addView(binding.root)
        binding.executePendingBindings()
        // Runs posted work, including the profile load, before the band is returned.
        shadowOf(Looper.getMainLooper()).idle()
        // addView appended the band after the container's existing children, so index 0 is the
        // react root view whose route the tests read.
        return binding.root as ChatListSuggestedPeopleComponent to container.getChildAt(0) as ReactRootStandIn
    }

    @Test
    fun theBandShowsTheSuggestedPeopleAndTheirMessageButtonOpensARequest() {
        val (band, root) = showBand(MyConnectionStatus.NOT_CONNECTED)
        // The presenter's page view model holds the profiles the band loaded.
        val model = (band.componentHelper.presenter as ChatListRecommendedProfilePresenter).pageVM!!

        // The display name shown is the profile's teamName.
        assertEquals(listOf("Riya11"), model.profiles.get()!!.map { it.getDisplayName() })
        band.messageButtonClick(model.profiles.get()!![0], "chat_list")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("DMChatWindow", root.currentRoute)
    }

    @Test
    fun aBlockedPersonsMessageButtonOpensNothing() {
        val (band, root) = showBand(MyConnectionStatus.BLOCK)
        val model = (band.componentHelper.presenter as ChatListRecommendedProfilePresenter).pageVM!!

        band.messageButtonClick(model.profiles.get()!![0], "chat_list")
        shadowOf(Looper.getMainLooper()).idle()

        // A blocked person's button sets no route, so it stays null.
        assertNull(root.currentRoute)
    }
}
