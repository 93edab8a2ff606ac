// Stand-in for the Sendbird Chat SDK's GetRequest (sendbird-chat is not served): a GET to the chat
// service, its query given as single values and as lists (a key repeated for each value).
package com.sendbird.android.internal.network.commands

interface GetRequest : ApiRequest {
    fun getParams(): Map<String, String> = emptyMap()

    fun getParamsWithListValue(): Map<String, Collection<String>> = emptyMap()
}
