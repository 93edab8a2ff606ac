// Stand-in for the Sendbird Chat SDK's MessageUpsertResult (sendbird-chat is not served): what putting
// a local message in the SDK's cache changed. The stand-in keeps no local cache, so none is made.
package com.sendbird.android.internal.caching

class MessageUpsertResult internal constructor()
