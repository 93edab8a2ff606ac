/*
 * Opens GifBottomSheet on a plain FragmentActivity with the social feature's search stubbed to
 * return two tags. It checks that the sheet turns them into tabs and points its Giphy grid at a
 * GIF search for the first one.
 */
package com.app.dream11.chat.gif

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.pagination.GPHContent
import common.ChatInjector
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.GifBottomSheetBinding
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GifBottomSheetTest {

    /**
     * Restores RxJava's default schedulers so the trampoline set below does not reach later tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun sheetShowsTheQuickTagsAndLoadsGifsForTheFirstTag() {
        // The tag search then finishes synchronously, so one idle shows the tabs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The chat feature answers null to every call; the sheet here needs only the social
        // feature.
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, object : TestSocialFeature() {
            // Answers "cricket" and "six" whatever search tag is requested.
            override fun search(searchTag: SearchTag) =
                Single.just(GetSearchQuery.Data(GetSearchQuery.GetSearchTags(success = true, values = listOf("cricket", "six"))))
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = GifBottomSheet().apply {
            // The listener does nothing; only the sheet's own views are checked.
            mListener = object : IGifBottomSheetListener {
                override fun onItemSelect(media: Media) {}
                override fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, page: Int) {}
                override fun onMediaTypeSelected(mediaType: String) {}
            }
        }
        sheet.show(activity.supportFragmentManager, "gif")
        // Runs the dialog's fragment transaction and the tag load.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = DataBindingUtil.getBinding<GifBottomSheetBinding>(sheet.requireView())!!
        assertEquals(2, binding.tlTags.tabCount)
        // The cast fails if the grid holds any other content type.
        val content = binding.gifGridView.content as GPHContent
        // The first tag, "cricket", becomes the search query, with GIF media.
        assertEquals("cricket", content.searchQuery)
        assertEquals(MediaType.gif, content.mediaType)
    }
}
