/*
 * Narrows a given list of UPI apps to those named in a UpiAppsResponse, then emits that subset
 * once through an RxJava emitter and completes. Loading events are ignored, and an error emits an
 * empty list.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.Emitter

class UpiAppFilterListener(
  private val emitter: Emitter<List<D11PaymentManager.UPIApp>>,
  private val list: List<D11PaymentManager.UPIApp>,
) : ResponseListener<Any?> {
  override fun onEvent(response: Response<Any?>) {
    when (response) {
      Response.Loading -> {
        // Nothing to emit while loading
      }
      is Response.Error -> {
        emitter.onNext(emptyList())
        emitter.onComplete()
      }
      is Response.Complete<out Any?> -> {
        val gUpiAppsResponse = mutableListOf<D11PaymentManager.UPIApp>()

        list.forEach {
          val upiAppsResponse = response.data as UpiAppsResponse
          val isAppAvailable = upiAppsResponse.upiApps.any { app -> app.displayName.equals(it.appName, ignoreCase = true) }
          if (isAppAvailable) {
            gUpiAppsResponse.add(it)
          }
        }

        // These are the same objects held in list, so the caller's UPIApp entries are also left
        // with available set to true.
        gUpiAppsResponse.forEach { it.available = true }
        emitter.onNext(gUpiAppsResponse)
        emitter.onComplete()
      }
    }
  }
}
