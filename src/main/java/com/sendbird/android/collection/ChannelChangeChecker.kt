/*
 * Runs on a changed channel and either resyncs the collection or tears it down, depending on the
 * current user's member state.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

/**
 * Refreshes the collection while the user is still a member of the channel,
 * otherwise reports the channel as deleted.
 */
internal class ChannelChangeChecker(private val collection: BaseMessageCollection) :
    (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(
            ">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}, unsafe: ${collection.isDirtyHasPrevious}"
        )
        // JOINED is the only state that resyncs; every other member state is handled as if the
        // channel were deleted.
        when (groupChannel.myMemberState) {
            MemberState.JOINED -> {
                // Resync order is to refresh the channel, request change logs, then check for and
                // fill a huge gap. hasPrevious is confirmed again only when it is flagged as
                // dirty.
                collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
                collection.requestChangeLogs()
                collection.internalCheckHugeGapAndFillGap()
                if (collection.isDirtyHasPrevious) {
                    collection.confirmHasPrevious()
                }
            }

            else -> runOnThreadOption(collection) {
                collection.notifyChannelDeleted(CollectionEventSource.CHANNEL_CHANGELOG, groupChannel.url)
            }
        }
    }
}
