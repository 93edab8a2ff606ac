// Stand-in for the Sendbird Chat SDK's SendbirdPlatform (sendbird-chat is not served): the platform an
// SDK runs on.
package com.sendbird.android.internal.sb

enum class SendbirdPlatform(val value: String) { ANDROID("android") }
