// Stand-in for the Sendbird Chat SDK's MessageTypeFilter (sendbird-chat is not served).
package com.sendbird.android.channel

enum class MessageTypeFilter { ALL, USER, FILE, ADMIN }
