/*
 * Holds the state of a GIF picker sheet whose views bind to its observable fields. Setting
 * typedText trims the text, updates the bound fields, clears empty states and asks the handler to
 * search, using the selected tag when the text is blank. The selected media type decides whether
 * search is shown, the emoji-or-sticker flag and the grid column count. The grid callback turns
 * each result update into loading, empty and grid visibility. It reports a result to the handler
 * only when a tag or typed search was marked beforehand.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.BR
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM(val handler: GifBottomSheetHandler?) : BaseObservable() {
  var isSearchTagSelected = false
  var searchTags = arrayListOf<SearchTagVM>()
  val selectedMediaType =
    RxObservableField<GPHContentType>(GPHContentType.gif)
  var selectedSearchTag = "ExampleApp"

  var searchedText = ""

  @Bindable
  var typedText = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.typedText)
      val trimmedText = value.trim()
      typingTextField.set(trimmedText)
      updateSearchTagsVisibility()
      hideEmptyView()
      // Blank input falls back to the selected tag, so clearing the box runs the tag search
      // instead of an empty query.
      handler?.onSearchStart(trimmedText.ifEmpty { selectedSearchTag })
    }

  val typingTextField = RxObservableField(typedText)
  // Follows the untrimmed typed text rather than the emitted trimmed value
  val showCloseField =
      RxObservableField<Boolean>(
          typingTextField.asObservable().map { typedText.isNotEmpty() }
      )

  /**
   * The typed text is cleared only when it is non-blank. That goes through the typedText setter,
   * so onSearchStart with the tag fires before onSearchBackClicked.
   */
  val onSearchBackClick: () -> Unit = {
    shouldShowSearchBack.set(false)
    typingTextField.get()?.let { text ->
      if (text.isNotBlank()) {
        clearSearchText()
      }
    }
    handler?.onSearchBackClicked()
  }

  val onSearchCancelClick = {
    clearSearchText()
  }

  val giphyCallback = object : GPHGridCallback {
    override fun contentDidUpdate(resultCount: Int) {
      isLoading.set(false)
      // For recents, the empty state follows Giphy's stored recents count rather than resultCount.
      if (selectedMediaType.get() == GPHContentType.recents) {
        shouldShowRecentEmptyState.set(Giphy.recents.count() == 0)
      } else {
        shouldShowEmptyState.set(resultCount == 0)
      }
      // The grid shows only when neither empty-state flag is true.
      shouldShowGiphyView.set(shouldShowRecentEmptyState.get() != true && shouldShowEmptyState.get() != true)
      // Only a search marked by a tag selection or by searchedText is reported. For example, a tag
      // selection reports "quick" with selectedSearchTag. Both markers are then reset, so the next
      // update without a new search goes unreported.
      if (isSearchTagSelected || searchedText.isNotEmpty()) {
        val searchType = if (isSearchTagSelected) "quick" else "manual"
        val searchText = if (isSearchTagSelected) selectedSearchTag else searchedText
        handler?.onSearchMediaSuccess(
            selectedMediaType.get()?.name
                ?: GPHContentType.gif.name, searchType, searchText, resultCount
        )
        isSearchTagSelected = false
        searchedText = ""
      }
    }

    override fun didSelectMedia(media: Media) {
      handler?.onGiphyItemSelected(media)
    }
  }
  val shouldShowSearch = RxObservableField<Boolean>(
      selectedMediaType.asObservable()
          .map { it == GPHContentType.gif || it == GPHContentType.sticker }
  )
  val shouldShowSearchTags = ObservableField<Boolean>(false)
  val shouldShowSearchBack = ObservableField<Boolean>(false)
  val shouldShowRecentEmptyState = ObservableField<Boolean>(false)
  val shouldShowEmptyState = ObservableField<Boolean>(false)
  val shouldShowGiphyView = ObservableField<Boolean>(false)
  val isLoading = ObservableField<Boolean>(false)

  val isEmojiORStickerSelected = RxObservableField<Boolean>(selectedMediaType.asObservable().map { it == GPHContentType.emoji || it == GPHContentType.sticker })

  fun getSpanCount() : Int {
    // Stickers and emoji use three columns; gif and every other type use two.
    return if (selectedMediaType.get() == GPHContentType.sticker || selectedMediaType.get() == GPHContentType.emoji) 3 else 2
  }

  interface GifBottomSheetHandler {
    fun onGiphyItemSelected(media: Media)
    fun onSearchStart(searchedText: String)
    fun onSearchBackClicked()
    fun onSearchMediaSuccess(
      searchCategory: String,
      searchType: String,
      searchText: String,
      resultItems: Int
    )
  }

  fun updateSearchTagsVisibility() {
    // Tags show only while nothing is typed, tags exist and the type is gif or sticker, the same
    // types for which search is shown.
    shouldShowSearchTags.set(
        typedText.isEmpty() && searchTags.isNotEmpty() &&
            (selectedMediaType.get() == GPHContentType.gif || selectedMediaType.get() == GPHContentType.sticker)
    )
  }

  fun hideEmptyView() {
    if (shouldShowEmptyState.get() == true) {
      shouldShowEmptyState.set(false)
    }
    if (shouldShowRecentEmptyState.get() == true) {
      shouldShowRecentEmptyState.set(false)
    }
  }

  fun clearSearchText() {
    // This goes through the setter, so clearing also updates the bound fields and starts a tag
    // search.
    typedText = ""
  }
}
