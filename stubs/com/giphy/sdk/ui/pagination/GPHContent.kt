// Stand-in for the GIPHY UI SDK's GPHContent (not served): what a GIF grid shows, a search for a text in
// one media type, the emoji set or the recently used media, with the rating it is limited to
// (InstrumentAction, the setter's name in the callers). It holds the request; it loads nothing.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType

class GPHContent private constructor(
    val searchQuery: String?,
    val mediaType: MediaType?,
    val source: String
) {
    var rating: RatingType? = null
        private set

    fun InstrumentAction(rating: RatingType) {
        this.rating = rating
    }

    companion object {
        @JvmStatic
        fun searchQuery(search: String, mediaType: MediaType): GPHContent =
            GPHContent(search, mediaType, "search")

        @JvmStatic
        val emoji: GPHContent
            get() = GPHContent(null, null, "emoji")

        @JvmStatic
        val recents: GPHContent
            get() = GPHContent(null, null, "recents")
    }
}
