// Stand-in for the Sendbird Chat SDK's ThreadInfoUpdateEvent (sendbird-chat is not served): the news
// that a message's thread changed. The in-memory chat service keeps no threads, so none is sent.
package com.sendbird.android.message

class ThreadInfoUpdateEvent internal constructor()
