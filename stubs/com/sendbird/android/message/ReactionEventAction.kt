// Stand-in for the Sendbird Chat SDK's ReactionEventAction (sendbird-chat is not served).
package com.sendbird.android.message

enum class ReactionEventAction { ADD, DELETE }
