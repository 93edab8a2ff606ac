/*
 * Resolves a React Native promise with a map saying whether appName is among the apps in a
 * UpiAppsResponse, with isSdkFlow always false. Loading leaves the promise pending, and an error
 * resolves with isAvailable false rather than rejecting.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.Promise

class UpiAppNameListener(
  private val promise: Promise,
  private val appName: String,
) : ResponseListener<Any?> {
  override fun onEvent(response: Response<Any?>) {
    when (response) {
      Response.Loading -> {
        // Nothing to resolve while loading
      }
      is Response.Error -> {
        promise.resolve(
          D11PaymentManager.toWritableMap(
            mapOf(
              "appName" to appName,
              "isSdkFlow" to false,
              "isAvailable" to false,
            ),
          ),
        )
      }
      is Response.Complete<out Any?> -> {
        val upiAppsResponse = response.data as UpiAppsResponse
        // Unlike the emitter-based listeners, this match is exact and case-sensitive, so "Abc"
        // does not match "abc".
        val isAppAvailable = upiAppsResponse.upiApps.firstOrNull { it.displayName == appName } != null
        promise.resolve(
          D11PaymentManager.toWritableMap(
            mapOf(
              "appName" to appName,
              "isSdkFlow" to false,
              "isAvailable" to isAppAvailable,
            ),
          ),
        )
      }
    }
  }
}
