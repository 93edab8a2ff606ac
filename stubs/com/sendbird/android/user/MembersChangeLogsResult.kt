// Stand-in for the Sendbird Chat SDK's MembersChangeLogsResult (sendbird-chat is not served): one page
// of member change logs, as UserManager builds it from the server's answer.
package com.sendbird.android.user

class MembersChangeLogsResult(
    val updatedMembers: List<User>,
    val hasMore: Boolean,
    val token: String,
    val nextRequestMs: Long?
)
