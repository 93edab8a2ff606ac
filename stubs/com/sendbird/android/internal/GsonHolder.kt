// Stand-in for the Sendbird Chat SDK's shared Gson holder (com.sendbird.android.internal.GsonHolder),
// which no registry here serves: one Gson instance (the served com.google.code.gson) for the SDK's
// JSON reading and writing.
package com.sendbird.android.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    val gson: Gson = GsonBuilder().create()
}
