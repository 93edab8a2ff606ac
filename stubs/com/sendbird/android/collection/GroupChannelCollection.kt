// Stand-in for the Sendbird Chat SDK's GroupChannelCollection (sendbird-chat is not served): pages
// through its query's channels of the in-memory chat service (InMemoryChatService), answering on
// the main thread as the SDK does. It reports no live changes to the params' handler.
package com.sendbird.android.collection

import com.sendbird.android.InMemoryChatService
import com.sendbird.android.handler.GroupChannelsResultHandler
import com.sendbird.android.params.GroupChannelCollectionCreateParams

class GroupChannelCollection(params: GroupChannelCollectionCreateParams) {
    private val query = params.query
    private var disposed = false

    val hasMore: Boolean
        get() = !disposed && query.hasNext

    /** The next page of channels; a disposed collection gives no more. */
    fun loadMore(handler: GroupChannelsResultHandler) {
        val page = if (disposed) emptyList() else query.nextPage()
        InMemoryChatService.answer { handler.onResult(page, null) }
    }

    fun dispose() {
        disposed = true
    }
}
