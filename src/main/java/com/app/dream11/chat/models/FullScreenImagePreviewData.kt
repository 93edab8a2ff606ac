package com.app.dream11.chat.models

import java.io.Serializable

/** A picture shown full screen, with the title and subtitle of its toolbar and its caption. */
data class FullScreenImagePreviewData(
    val title: String?,
    val subTitle: String?,
    val caption: String?,
    val imageUrl: String?
) : Serializable
