// Stand-in for the Sendbird Chat SDK's PostRequest (sendbird-chat is not served): a POST to the chat
// service with a body.
package com.sendbird.android.internal.network.commands

import okhttp3.RequestBody

interface PostRequest : ApiRequest {
    fun getRequestBody(): RequestBody
}
