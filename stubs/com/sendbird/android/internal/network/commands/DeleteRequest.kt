// Stand-in for the Sendbird Chat SDK's DeleteRequest (sendbird-chat is not served): a DELETE to the
// chat service; by default it has no query and no body.
package com.sendbird.android.internal.network.commands

import okhttp3.RequestBody

interface DeleteRequest : ApiRequest {
    fun getParams(): Map<String, String> = emptyMap()

    fun getParamsWithListValue(): Map<String, Collection<String>> = emptyMap()

    fun getRequestBody(): RequestBody? = null
}
