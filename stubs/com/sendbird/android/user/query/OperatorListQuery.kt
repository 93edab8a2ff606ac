// Stand-in for the Sendbird Chat SDK's OperatorListQuery (sendbird-chat is not served): pages
// through a channel's operators.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.handler.UsersHandler

class OperatorListQuery internal constructor(
    private val channel: GroupChannel,
    private val limit: Int
) {
    private var offset = 0

    var hasNext: Boolean = true
        private set

    fun next(handler: UsersHandler) {
        val operators = channel.members.filter { it.role == Role.OPERATOR }
        val page = operators.drop(offset).take(limit)
        offset += page.size
        hasNext = offset < operators.size
        // Calls back at once; the SDK calls back after a server request.
        handler.onResult(page, null)
    }
}
