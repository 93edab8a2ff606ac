// Stand-in for the Sendbird Chat SDK's PushTokenRegistrationStatus (sendbird-chat is not served).
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
