// Stand-in for the Sendbird Chat SDK's GroupChannelListQueryOrder (sendbird-chat is not served).
package com.sendbird.android.channel.query

enum class GroupChannelListQueryOrder { CHRONOLOGICAL, LATEST_LAST_MESSAGE }
