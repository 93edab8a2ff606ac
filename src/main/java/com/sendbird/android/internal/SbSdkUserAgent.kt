package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

/**
 * [SbSdkUserAgent] describes the SDK, its extension SDKs and the OS as query parameters.
 *
 * The [mainSdkInfo] is the Chat SDK information.
 * The [extensionSdks] holds the information of the extension SDKs.
 */
internal class SbSdkUserAgent {
    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()
    val mainSdkInfo: SendbirdSdkInfo = SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID, SendbirdChat.sdkVersion)
    val deviceOsPlatform: String = "android"
    val osVersion = SendbirdChat.osVersion
    val customData = mutableMapOf<String, String>()

    /**
     * Keys and values are joined without URL encoding, so a value holding "&" or "=" would split
     * into extra parameters.
     */
    fun toQueryParamFormat(): String {
        val queries = mutableListOf<Pair<String, String>>()
        queries.add("main_sdk_info" to mainSdkInfo.toString())
        queries.add("device_os_platform" to deviceOsPlatform)
        queries.add("os_version" to osVersion)

        // The extension parameter is left out entirely when no extension SDK is registered, rather
        // than sent empty.
        if (extensionSdks.isNotEmpty()) {
            queries.add("extension_sdk_info" to extensionSdks.values.joinToString(",") { it.toString() })
        }
        // Custom entries come after the fixed keys; a custom key equal to a fixed one produces a
        // duplicate parameter, not a replacement.
        queries.addAll(customData.toList())

        return queries.joinToString("&") { "${it.first}=${it.second}" }
    }
}
