/*
 * Resolves a React Native promise with whether appName is available through the SDK flow, taken
 * from UpiAvailability.shouldShow. Loading leaves the promise pending.
 */
package com.app.dream11.react

import com.app.dream11.react.D11PaymentManager.UPIApp
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise

class UpiAvailabilityListener(private val promise: Promise, private val appName: String) : ResponseListener<Any?> {
  override fun onEvent(response: Response<Any?>) {
    when (response) {
      Response.Loading -> {
        // Nothing to resolve while loading
      }
      is Response.Error -> {
        // The error case resolves with a different shape: a single "app" entry holding a UPIApp
        // instead of the appName, isSdkFlow and isAvailable keys, so the two outcomes arrive under
        // different keys.
        promise.resolve(D11PaymentManager.toWritableMap(mapOf("app" to UPIApp(appName, true, false))))
      }
      is Response.Complete<out Any?> -> {
        promise.resolve(
          D11PaymentManager.toWritableMap(
            mapOf(
              "appName" to appName,
              "isSdkFlow" to true,
              "isAvailable" to (response.data as UpiAvailability).shouldShow,
            ),
          ),
        )
      }
    }
  }
}
