// Stand-in for the Sendbird Chat SDK's MemberState (sendbird-chat is not served).
package com.sendbird.android.user

enum class MemberState { NONE, JOINED, INVITED }
