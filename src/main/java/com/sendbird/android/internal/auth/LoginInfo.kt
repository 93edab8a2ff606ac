/*
 * Turns a login response JSON object into typed session data: the user, the session key fields,
 * connection and app settings, a deletion timestamp and the services list, all read once at
 * construction.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.user.User

internal data class LoginInfo(val context: SendbirdContext, val json: JsonObject) {
    val user: User = User(context, json)
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig: ConnectionConfig = ConnectionConfig(json)
    val appInfo: AppInfo = AppInfo(json)
    /**
     * 0L is the default passed for this field when it is absent.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    /**
     * Entries for which Service.from returns null are dropped by mapNotNull, so unrecognized names
     * shorten the list instead of failing.
     */
    val services: List<Service> = json.getAsStringList("services", listOf()).mapNotNull { value -> Service.from(value) }
}
