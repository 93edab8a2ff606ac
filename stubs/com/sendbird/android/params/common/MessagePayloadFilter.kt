// Stand-in for the Sendbird Chat SDK's MessagePayloadFilter (sendbird-chat is not served): which
// extra parts of each message a query returns.
package com.sendbird.android.params.common

class MessagePayloadFilter(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false
)
