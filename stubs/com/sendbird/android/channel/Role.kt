// Stand-in for the Sendbird Chat SDK's Role (sendbird-chat is not served).
package com.sendbird.android.channel

enum class Role { NONE, OPERATOR }
