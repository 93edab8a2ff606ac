// Stand-in for the Sendbird Chat SDK's MessageCollectionInitPolicy (sendbird-chat is not served).
package com.sendbird.android.collection

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }
