// Stand-in for the Sendbird Chat SDK's MembersHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.Member

fun interface MembersHandler {
    fun onResult(members: List<Member>?, e: SendbirdException?)
}
