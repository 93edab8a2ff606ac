// Stand-in for the Sendbird Chat SDK's GroupChannelCollectionCreateParams (sendbird-chat is not served).
package com.sendbird.android.params

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.GroupChannelCollectionHandler

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}
