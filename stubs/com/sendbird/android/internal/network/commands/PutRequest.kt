// Stand-in for the Sendbird Chat SDK's PutRequest (sendbird-chat is not served): a PUT to the chat
// service with a body.
package com.sendbird.android.internal.network.commands

import okhttp3.RequestBody

interface PutRequest : ApiRequest {
    fun getRequestBody(): RequestBody
}
