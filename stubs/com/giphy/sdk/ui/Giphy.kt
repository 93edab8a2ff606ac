package com.giphy.sdk.ui

import com.giphy.sdk.core.models.Media

/**
 * Stand-in for GIPHY UI SDK's Giphy entry point (the SDK is not served): only the recently used
 * media, which here live in memory and start empty.
 */
object Giphy {
    val recents = GPHRecents()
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
