// Stand-in for the Sendbird Chat SDK's MemberStateFilter (sendbird-chat is not served).
package com.sendbird.android.channel.query

enum class MemberStateFilter { ALL, JOINED, INVITED }
