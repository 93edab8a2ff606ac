/*
 * Predicate that tells whether a group channel is public, usable as a function value.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object BaseMessageCollectionNotifyChannelDeletedIsPublic : (GroupChannel) -> Boolean {
    override fun invoke(it: GroupChannel): Boolean {
        return it.isPublic
    }
}
