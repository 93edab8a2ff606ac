// Stand-in for the Sendbird Chat SDK's GroupChannelContext (sendbird-chat is not served).
package com.sendbird.android.collection

class GroupChannelContext(collectionEventSource: CollectionEventSource) :
    BaseChannelContext(collectionEventSource, null)
