package com.giphy.sdk.ui

import com.giphy.sdk.core.models.Media

/**
 * Stand-in for GIPHY UI SDK's Giphy entry point (the SDK is not served): the API key it is
 * configured with (kept, as nothing here calls GIPHY) and the recently used media, which here live
 * in memory and start empty.
 */
object Giphy {
    val recents = GPHRecents()

    var apiKey: String = ""
        private set

    /**
     * Ignores context and verificationMode, which GIPHY's own configure uses to set up the SDK.
     */
    fun configure(context: android.content.Context, apiKey: String, verificationMode: Boolean) {
        this.apiKey = apiKey
    }
}

/** Stand-in for GIPHY UI SDK's recently used media: an in-memory list. */
class GPHRecents {
    private val media = mutableListOf<Media>()

    fun count(): Int = media.size

    /** Puts media first among the recents (InstrumentAction is the name the callers use). */
    fun InstrumentAction(item: Media) {
        media.remove(item)
        media.add(0, item)
    }
}
