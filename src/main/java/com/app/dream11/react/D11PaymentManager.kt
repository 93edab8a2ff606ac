package com.app.dream11.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * The payments native module's side of the UPI app checks that the JavaScript side asks for.
 */
object D11PaymentManager {

    /**
     * A UPI app as the JavaScript side sees it: its name (a deposit channel's raw value for the
     * SDK flows), whether it pays through the payments SDK, and whether it can pay on this device.
     */
    data class UPIApp(val appName: String, val isSdkFlow: Boolean, var available: Boolean) {
        val isAvailable: Boolean
            get() = available
    }

    /**
     * The answer a promise resolves with: text, flags and numbers keep their type, and a UPIApp is
     * nested under the same three keys the flat answers use.
     */
    fun toWritableMap(values: Map<String, Any?>): WritableMap {
        val map = Arguments.createMap()
        values.forEach { (key, value) ->
            when (value) {
                null -> map.putNull(key)
                is String -> map.putString(key, value)
                is Boolean -> map.putBoolean(key, value)
                is Int -> map.putInt(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                is UPIApp -> map.putMap(
                    key,
                    toWritableMap(
                        mapOf(
                            "appName" to value.appName,
                            "isSdkFlow" to value.isSdkFlow,
                            "isAvailable" to value.isAvailable,
                        ),
                    ),
                )
                else -> map.putString(key, value.toString())
            }
        }
        return map
    }
}
