// Stand-in for the Sendbird Chat SDK's MyMemberStateFilter (sendbird-chat is not served): which of
// the current user's channels a channel list holds, by the user's membership.
package com.sendbird.android.channel.query

/**
 * Lacks the SDK's INVITED_BY_FRIEND and INVITED_BY_NON_FRIEND.
 */
enum class MyMemberStateFilter { ALL, JOINED, INVITED }
