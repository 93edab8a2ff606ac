/*
 * Walks every message in a sectioned chat list and marks each dynamic contest card whose match is
 * not in a terminal state as stale. The work runs as one RxJava chain on the io scheduler. The
 * Disposable is returned so the caller can cancel it.
 */
package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.MatchStatusHelper
import o.MessageSection

class DynamicContestCardHelper {

    // Marks the dynamic contest card of every message as stale unless its match status is terminal
    fun updateCurrentContestJoinedCardData(listOfMessages: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>): Disposable {
        // Each section's items are copied with toList on the calling thread before the chain
        // starts, then flattened into one stream of messages. Messages with no dynamic contest
        // card are passed over.
        return Observable
            .fromIterable(listOfMessages.map { it.items.toList() })
            .flatMapIterable { messages ->
                messages
            }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe { chatMessageItem ->
                chatMessageItem.chatDynamicContestCard?.let { dynamicDataCard ->
                    if (!MatchStatusHelper.isTerminal(dynamicDataCard.matchStatus)) dynamicDataCard.markDataAsStale()
                }
            }
    }
}
