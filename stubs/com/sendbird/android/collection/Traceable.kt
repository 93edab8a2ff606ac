// Stand-in for the Sendbird Chat SDK's Traceable (sendbird-chat is not served): what caused a
// collection event.
package com.sendbird.android.collection

interface Traceable {
    val traceName: String

    fun isFromEvent(): Boolean
}
