/*
 * A callback interface from the GIF picker sheet to its host, with one method for each user
 * action.
 */
package com.app.dream11.chat.gif

import com.giphy.sdk.core.models.Media

/**
 * What the GIF sheet tells the chat window: a media picked, a search made, a media type tab
 * chosen.
 */
interface IGifBottomSheetListener {
    fun onItemSelect(media: Media)

    /**
     * The page is passed through so the host can tell which page of results a search is for.
     */
    fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, page: Int)

    fun onMediaTypeSelected(mediaType: String)
}
