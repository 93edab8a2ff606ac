// Stand-in for the Sendbird Chat SDK's TokenDataSource (com.sendbird.android.internal.handler), which
// no registry here serves: where a change-log sync starts from, a token or else a timestamp.
package com.sendbird.android.internal.handler

interface TokenDataSource {
    val token: String?

    val defaultTimestamp: Long?
}
