// Stand-in for the Sendbird Chat SDK's SendbirdProduct (sendbird-chat is not served): the SDKs that
// describe themselves to the chat service; the stand-in is the chat SDK.
package com.sendbird.android.internal.sb

enum class SendbirdProduct(val value: String) { CHAT("chat") }
