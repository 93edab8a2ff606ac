// Stand-in for what the Sendbird Chat SDK's API requests share (sendbird-chat is not served): the
// path on the chat service (an API template, filled in) and how the request is to be sent. A request
// needs the session key and the connected user, waits for the connection and renews an expired
// session unless it says otherwise; the login request says otherwise.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User

interface ApiRequest {
    val url: String

    val isCurrentUserRequired: Boolean get() = true

    /** The user the request is made for, when it names one. */
    val currentUser: User? get() = null

    /** Headers sent beside the usual ones. */
    val customHeader: Map<String, String> get() = emptyMap()

    val logEnabled: Boolean get() = true

    val okHttpType: OkHttpType get() = OkHttpType.DEFAULT

    val waitUntilConnected: Boolean get() = true

    val isAckRequired: Boolean get() = false

    val isSessionKeyRequired: Boolean get() = true

    val autoRefreshSession: Boolean get() = true
}
