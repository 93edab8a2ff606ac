package com.app.dream11.react

import android.content.Intent
import com.alralin.commons.Result
import com.alralin.commons.upi.UPI
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson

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

    /**
     * The answer to a payment screen that did not end with RESULT_OK: success false, and the error
     * that the screen's "result" extra carries (a Result's JSON), under the same "error", "code"
     * and "message" names, when there is one.
     */
    fun parseResult(data: Intent?): WritableMap {
        val map = Arguments.createMap()
        map.putBoolean("success", false)
        val json = data?.getStringExtra("result")
        val error = json?.let { Gson().fromJson(it, Result::class.java)?.error }
        if (error != null) {
            val errorMap = Arguments.createMap()
            errorMap.putString("code", error.code)
            errorMap.putString("message", error.message)
            map.putMap("error", errorMap)
        }
        return map
    }

    /**
     * The deposit channel that pays through a UPI app's SDK flow (the reverse of
     * ResponseMapper.upiAvailabilityResponse); null for a UPI app without one.
     */
    fun toDepositChannel(upi: UPI): DepositChannel? = when (upi) {
        UPI.GPAY -> DepositChannel.GOOGLEPAY
        UPI.PHONEPE -> DepositChannel.PHONEPE
        else -> null
    }

    /**
     * Starts creating the DPay wallet account from the signed request (base64 and its checksum)
     * and the user's details. The DPay wallet SDK is not in the tree, so this only logs the start.
     */
    fun create(
        activity: android.app.Activity,
        base64: String,
        checkSum: String,
        firstName: String,
        lastName: String,
        dob: String,
        pan: String,
        isJITEnabled: Boolean,
        jitPrizeDue: Double?,
    ) {
        common.AppLogger.log("DPay wallet account requested (JIT=$isJITEnabled); no wallet SDK in the tree")
    }
}
