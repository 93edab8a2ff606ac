// Stand-in for the Sendbird Chat SDK's MessageContext (sendbird-chat is not served).
package com.sendbird.android.collection

class MessageContext(collectionEventSource: CollectionEventSource) :
    BaseMessageContext(collectionEventSource, null)
