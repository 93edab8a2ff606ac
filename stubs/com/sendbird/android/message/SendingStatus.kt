// Stand-in for the Sendbird Chat SDK's SendingStatus (sendbird-chat is not served).
package com.sendbird.android.message

enum class SendingStatus { PENDING, FAILED, SUCCEEDED, CANCELED }
