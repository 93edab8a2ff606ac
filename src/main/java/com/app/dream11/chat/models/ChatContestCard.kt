/*
 * Gson-mapped contest card whose one field is read from the JSON key "match".
 */
package com.app.dream11.chat.models

import com.google.gson.annotations.SerializedName

data class ChatContestCard(
    @SerializedName("match")
    val match: ChatContestCardMatch
)
