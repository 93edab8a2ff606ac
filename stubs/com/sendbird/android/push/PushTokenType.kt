// Stand-in for the Sendbird Chat SDK's PushTokenType (sendbird-chat is not served): the push services
// whose device tokens the SDK registers, as the app uses them (Firebase and Huawei).
package com.sendbird.android.push

enum class PushTokenType(val value: String) { FCM("fcm"), HMS("hms") }
