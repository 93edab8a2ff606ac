// Stand-in for the Sendbird Chat SDK's UserMessageCreateParams (sendbird-chat is not served).
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "") {
    var customType: String? = null
    var data: String? = null
}
