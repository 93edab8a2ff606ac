/*
 * Runs GifBottomSheetPresenter against a social feature whose search returns fixed quick tags. It
 * records the view events the presenter emits through the last onResume callback. start wires the
 * listener, resumes with no-op callbacks for the rest, starts the presenter, and idles the main
 * looper so the tag result is applied before any assertion. The io scheduler override keeps the
 * search on the test thread and is reset after each test.
 */
package com.app.dream11.chat.presenters

import android.os.Looper
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.pagination.GPHContent
import common.ViewEvent
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GifBottomSheetPresenterTest {
    private val selected = mutableListOf<Media>()
    private val events = mutableListOf<ViewEvent>()

    private val listener = object : IGifBottomSheetListener {
        override fun onItemSelect(media: Media) { selected.add(media) }
        override fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, page: Int) {}
        override fun onMediaTypeSelected(mediaType: String) {}
    }

    private fun start(tags: List<String>): GifBottomSheetPresenter {
        // Overrides only search, returning a Single with a successful result that carries the
        // given tag values.
        val socialFeature = object : TestSocialFeature() {
            override fun search(searchTag: SearchTag) =
                Single.just(GetSearchQuery.Data(GetSearchQuery.GetSearchTags(success = true, values = tags)))
        }
        return GifBottomSheetPresenter(socialFeature).apply {
            gifBottomSheetListener = listener
            // Only the seventh callback is recorded; it receives each ViewEvent the presenter
            // pushes to the view.
            onResume({}, {}, {}, {}, {}, {}, { events.add(it as ViewEvent) })
            // The callbacks are registered before onStart, so the events it triggers are captured.
            onStart(null)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun ioOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun chosenGifIsSentToTheChatAndTheSheetCloses() {
        val presenter = start(emptyList())
        val gif = Media()

        // Selecting a GIF forwards the same Media to the listener and then emits DISMISS_DIALOG.
        presenter.onGiphyItemSelected(gif)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(gif), selected)
        assertEquals(GifBottomSheetPresenter.DISMISS_DIALOG, events.last().type)
    }

    @Test
    fun firstQuickTagIsSearchedForGifsRatedG() {
        // An empty first tag is passed over, so the search content is built for cricket.
        start(listOf("", "cricket", "six"))

        assertEquals(GifBottomSheetPresenter.SET_SEARCH_TAG, events.first().type)
        // Exactly one SHOW_SEARCH_CONTENT event must arrive, and it carries a Giphy GPHContent
        // describing the search.
        val content = events.single { it.type == GifBottomSheetPresenter.SHOW_SEARCH_CONTENT }.data as GPHContent
        assertEquals("cricket", content.searchQuery)
        assertSame(MediaType.gif, content.mediaType)
        assertSame(RatingType.g, content.rating)
    }
}
