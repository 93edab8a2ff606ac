// Stand-in for the Sendbird Chat SDK's MessageContext (sendbird-chat is not served): where an event
// came from, and the sending status of the messages it carries.
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

class MessageContext(collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus? = null) :
    BaseMessageContext(collectionEventSource, null)
