// Stand-in for the Sendbird Chat SDK's GroupChannelCreateParams (sendbird-chat is not served).
package com.sendbird.android.params

import java.io.File

class GroupChannelCreateParams {
    var isPublic: Boolean = false
    var isEphemeral: Boolean = false
    var isDistinct: Boolean = false
    var isSuper: Boolean = false
    var userIds: List<String> = emptyList()
    var operatorUserIds: List<String> = emptyList()
    var name: String? = null
    var channelUrl: String? = null
    var data: String? = null
    var customType: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
}
