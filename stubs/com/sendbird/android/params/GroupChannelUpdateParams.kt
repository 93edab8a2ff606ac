// Stand-in for the Sendbird Chat SDK's GroupChannelUpdateParams (sendbird-chat is not served): a
// field left null is not changed.
package com.sendbird.android.params

import java.io.File

class GroupChannelUpdateParams {
    var name: String? = null
    var data: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
}
