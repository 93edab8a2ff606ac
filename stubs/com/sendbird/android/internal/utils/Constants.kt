// Stand-in for the Sendbird Chat SDK's constants file (com.sendbird.android.internal.utils.ConstantsKt),
// which no registry here serves: the JSON media type of request bodies and the request id
// generator of outgoing commands.
package com.sendbird.android.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.util.UUID

val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** A fresh id for each request, so a reply can be matched to the command that asked for it. */
fun generateRequestId(): String = UUID.randomUUID().toString()
