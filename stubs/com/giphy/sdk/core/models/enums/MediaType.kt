// Stand-in for the GIPHY core SDK's MediaType (not served): the kinds of media the GIF sheet searches
// (text and video: the kinds that o.MediaTypeOrdinals also names).
package com.giphy.sdk.core.models.enums

enum class MediaType {
    gif,
    sticker,
    emoji,
    text,
    video
}
