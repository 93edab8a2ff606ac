// Stand-in for the Sendbird Chat SDK's PushData (sendbird-chat is not served): a device's push token
// and the kind of push service that issued it.
package com.sendbird.android.internal.user

class PushData(val tokenType: String, val token: String)
