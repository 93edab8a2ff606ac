package com.app.dream11.chat.models

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * The match is read from the "match" key and is required.
 */
data class ChatContestCard(
    @SerializedKey("match")
    val match: ChatContestCardMatch
)
