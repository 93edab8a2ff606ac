package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Result
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

/**
 * Handles activity results for net banking; any other request code is ignored and leaves the
 * promise untouched.
 */
internal class NetBankingResultCallback(private val callback: Promise) : (Int, Int, Intent?) -> Unit {
  override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
    // Request code of the net banking flow
    if (requestCode == 600) {
      when (resultCode) {
        Activity.RESULT_OK -> {
          // On RESULT_OK the promise resolves only if the "result" extra parses to a Result with
          // non-null data; otherwise it resolves with success set to false.
          if (data != null && data.hasExtra("result")) {
            val netBankingResultJson = data.getStringExtra("result")
            val netBankingResult = if (netBankingResultJson != null) Gson().fromJson(netBankingResultJson, Result::class.java) else null

            if (netBankingResult?.data != null) {
              callback.resolve(D11PaymentManager.toWritableMap(mapOf("success" to true)))
              return
            }
          }
          callback.resolve(D11PaymentManager.toWritableMap(mapOf("success" to false)))
        }
        else -> {
          // Any non-OK result code is turned into a response by parseResult, even when data is
          // null.
          callback.resolve(D11PaymentManager.parseResult(data))
        }
      }
    }
  }
}
