// Stand-in for the Sendbird Chat SDK's MutedState (sendbird-chat is not served).
package com.sendbird.android.user

enum class MutedState { UNMUTED, MUTED }
