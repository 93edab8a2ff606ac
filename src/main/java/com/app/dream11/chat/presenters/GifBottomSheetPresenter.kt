/*
 * Drives a GIF, sticker and emoji picker bottom sheet. It loads search tags from socialFeature,
 * turns them into SearchTagVM items, and fetches Giphy content for the selected tag, the typed
 * text or the chosen tab. Typed text goes through searchSubject, is debounced, and reaches
 * getGiphyContent. That method cancels any running request through searchDisposable, so only the
 * newest query posts SHOW_SEARCH_CONTENT. Changes to the UI are sent to the view as ViewEvent
 * codes taken from the companion object.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.pagination.GPHContent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.BasePresenter
import o.SocialFeature
import o.ViewEvent
import java.util.concurrent.TimeUnit

class GifBottomSheetPresenter(val socialFeature: SocialFeature) :
    BasePresenter<GifBottomSheetVM>(), GifBottomSheetVM.GifBottomSheetHandler {

    /**
     * Receives the selection, search and media-type callbacks. Every call goes through ?., so a
     * null listener just skips them.
     */
    var gifBottomSheetListener: IGifBottomSheetListener? = null
    /**
     * Holds only the latest content request, apart from compositeDisposable, so a new query can
     * cancel the previous one without touching other subscriptions.
     */
    private var searchDisposable: Disposable? = null

    override fun initializeVM(): GifBottomSheetVM {

        val gifBottomSheetVM = GifBottomSheetVM(this)

        // Subscribes before any typing can happen, since a PublishSubject drops items sent before
        // it has a subscriber.
        setUpSearchObservable()

        getSearchTags(gifBottomSheetVM)

        return gifBottomSheetVM
    }

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Typing "c", "ca", "cat" with less than 500 ms between keystrokes emits only "cat", 500 ms
     * after the last keystroke.
     */
    private val DEBOUNCE_TIME: Long = 500 // milliseconds

    fun setUpSearchObservable() {
        compositeDisposable.add(searchSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // isSearch is true here only, so only debounced typed queries can update
                // searchedText.
                getGiphyContent(it, true)
            }, {})
        )
    }

    fun getSearchTags(gifBottomSheetVM: GifBottomSheetVM) {
        compositeDisposable.add(
            socialFeature.search(SearchTag.GIF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A null tag list maps to an empty list.
                    mapSearchTag(it.getSearchTags?.values)
                }
                .subscribe({

                    onSearchTagSuccess(gifBottomSheetVM, it)

                }, {
                    // On failure no tags are added, but tag visibility is still recalculated.
                    gifBottomSheetVM.updateSearchTagsVisibility()
                })
        )
    }

    fun onSearchTagSuccess(gifBottomSheetVM: GifBottomSheetVM, tagList: List<SearchTagVM>) {

        gifBottomSheetVM.searchTags.addAll(tagList)
        gifBottomSheetVM.updateSearchTagsVisibility()

        // The first tag becomes the default selection, and content is fetched only when it differs
        // from the current tag. An empty list selects and loads nothing, but SET_SEARCH_TAG is
        // still posted.
        tagList.firstOrNull()?.let {
            if (it.tagName != gifBottomSheetVM.selectedSearchTag) {
                gifBottomSheetVM.selectedSearchTag = it.tagName
                getGiphyContent(gifBottomSheetVM.selectedSearchTag)
            }
        }

        postViewEvent(ViewEvent(SET_SEARCH_TAG, tagList))
    }

    fun mapSearchTag(list: List<String>?): MutableList<SearchTagVM> {
        val tagList = mutableListOf<SearchTagVM>()
        list?.let {
            // For ["funny", "", " ", "cat"] this yields two tags, "funny" and "cat".
            it.filter { !it.isNullOrBlank() }.forEach { tag ->
                tagList.add(SearchTagVM(tag))
            }
        }

        return tagList
    }

    fun onBackPressed() {
        // In search mode, back leaves search (clearing any non-blank text) and brings back the tab
        // row; only a back press outside search mode dismisses the sheet.
        if (pageVM.shouldShowSearchBack.get() == true) {
            val text = pageVM.typingTextField.get()
            if (!text.isNullOrBlank())
                pageVM.clearSearchText()

            pageVM.shouldShowSearchBack.set(false)
            postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
        } else {
            postViewEvent(ViewEvent(DISMISS_DIALOG, null))
        }
    }

    override fun onSearchBackClicked() {
        pageVM.shouldShowSearchBack.set(false)
        postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
    }

    override fun onSearchStart(text: String) {
        searchSubject.onNext(text)
    }

    override fun onGiphyItemSelected(media: Media) {
        // Remember the selected media among the recents
        Giphy.recents.InstrumentAction(media)
        gifBottomSheetListener?.onItemSelect(media)
        postViewEvent(ViewEvent(DISMISS_DIALOG, null))
    }

    override fun onSearchMediaSuccess(mediaType: String, searchType: String, searchKeyword: String, isExplicit: Int) {
        gifBottomSheetListener?.onMediaSearch(mediaType, searchType, searchKeyword, isExplicit)
    }

    fun onBottomTabSelect(selectedOption: GPHContentType) {
        gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
        pageVM.selectedMediaType.set(selectedOption)
        pageVM.updateSearchTagsVisibility()

        pageVM.hideEmptyView()
        // Typed text wins over the selected tag. With blank typedText and tag "love", "love" is
        // loaded.
        getGiphyContent(if (pageVM.typedText.isNullOrBlank()) {
            pageVM.selectedSearchTag
        } else {
            pageVM.typedText
        })
    }

    fun onSearchTagSelected(position: Int) {
        // Positions at or past the end of searchTags are ignored.
        if (position < pageVM.searchTags.size) {
            pageVM.selectedSearchTag = pageVM.searchTags[position].tagName

            pageVM.hideEmptyView()
            // While this is true, doOnNext in getGiphyContent leaves searchedText unchanged.
            pageVM.isSearchTagSelected = true
            getGiphyContent(pageVM.selectedSearchTag)
        }
    }

    fun getGiphyContent(searchText: String, isSearch: Boolean = false) {

        // Disposing the previous request keeps a slow earlier response from posting results over a
        // newer one.
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }

        searchDisposable = getSearchObservable(searchText)
            .doOnSubscribe {
                pageVM.isLoading.set(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!pageVM.isSearchTagSelected) {
                    if (isSearch)
                        pageVM.searchedText = searchText
                }
            }
            .subscribe({
                postViewEvent(ViewEvent(GifBottomSheetPresenter.SHOW_SEARCH_CONTENT, it))

            }, {
                pageVM.isLoading.set(false)
            })
    }

    private fun getSearchObservable(searchText: String): Observable<GPHContent> {
        // fromCallable delays building the content until subscription, which runs on the io
        // scheduler.
        return Observable.fromCallable {
            // Emoji and recents ignore searchText. Stickers search by sticker type, and any other
            // type, null included, searches GIFs.
            val content = when (pageVM.selectedMediaType.get()) {
                GPHContentType.sticker -> GPHContent.searchQuery(
                    searchText,
                    MediaType.sticker
                )
                GPHContentType.emoji -> GPHContent.emoji
                GPHContentType.recents -> GPHContent.recents
                else -> GPHContent.searchQuery(
                    searchText,
                    MediaType.gif
                )

            }
            // Restrict the results to the G rating
            content.InstrumentAction(RatingType.g)
            content
        }
    }

    fun getSpanCount(): Int {
        return pageVM.getSpanCount()
    }

    fun onKeyboardOpened() {
        // The tab row is hidden only on the change into search mode, but EXPAND_BOTTOM_SHEET is
        // posted on every keyboard opening.
        if (pageVM.shouldShowSearchBack.get() == false) {
            pageVM.shouldShowSearchBack.set(true)
            postViewEvent(ViewEvent(GifBottomSheetPresenter.HIDE_RECENT_EMOJI_TAB, null))
        }

        postViewEvent(ViewEvent(GifBottomSheetPresenter.EXPAND_BOTTOM_SHEET, null))
    }

    override fun onDestroy() {
        // Cancels the pending content request before the base class cleans up.
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }

        super.onDestroy()
    }

    /**
     * Event codes sent inside ViewEvent. They must stay distinct so the view can tell the events
     * apart.
     */
    companion object {
        const val SET_SEARCH_TAG = 1
        const val SHOW_RECENT_EMOJI_TAB = 2
        const val HIDE_RECENT_EMOJI_TAB = 3
        const val DISMISS_DIALOG = 4
        const val SHOW_SEARCH_CONTENT = 5
        const val EXPAND_BOTTOM_SHEET = 6
    }
}
