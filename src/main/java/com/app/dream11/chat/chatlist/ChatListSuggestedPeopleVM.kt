/*
 * Holds the observable state that the suggested people row binds to; the class does no work beyond
 * building the recommendation data from its callback.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import common.RecommendedProfileCallback
import o.ProfileRecommendationData

/**
 * The chat list's suggested people row: the list's size (suggestions are asked for short lists),
 * whether the find-contacts entry shows, and the
 * callback that hears how an action on a suggestion ended.
 */
class ChatListSuggestedPeopleVM(val callback: RecommendedProfileCallback) : BaseObservable() {
    /**
     * Starts at 0 and changes only when it is set from outside.
     */
    val chatListSize = ObservableField<Int>(0)
    val shouldShowFindContacts = ObservableBoolean(false)
    /** The band's source, the chat list's screen name. */
    val source = "chat_list"
    /**
     * Built once from the constructor's callback, so this data keeps that callback for the model's
     * whole life.
     */
    val recommendedProfileData = ProfileRecommendationData(callback)
}
