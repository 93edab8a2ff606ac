// Stand-in for the Sendbird Chat SDK's PollVoteEvent (sendbird-chat is not served). The in-memory chat
// service keeps no polls, so no vote is told of.
package com.sendbird.android.poll

class PollVoteEvent internal constructor()
