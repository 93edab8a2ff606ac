// Stand-in for the Sendbird Chat SDK's OkHttpType (sendbird-chat is not served): which of the SDK's
// HTTP clients carries a request. The stand-in has one, the default.
package com.sendbird.android.internal.network.client

enum class OkHttpType { DEFAULT }
