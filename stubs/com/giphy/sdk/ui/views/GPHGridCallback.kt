package com.giphy.sdk.ui.views

import com.giphy.sdk.core.models.Media

/**
 * Stand-in for GIPHY UI SDK's GPHGridCallback (the SDK is not served): what a GIPHY grid tells its
 * host when its content is updated and when a media is picked.
 */
interface GPHGridCallback {
    fun contentDidUpdate(resultCount: Int)

    fun didSelectMedia(media: Media)
}
