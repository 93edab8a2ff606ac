package o

import common.MessageAttachment

/** A link's preview: the page's title, description and image, and its host, as a chat shows it. */
data class UrlPreview(
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val host: String? = null
) : MessageAttachment
