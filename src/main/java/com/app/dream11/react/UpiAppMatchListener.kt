/*
 * Reports through an RxJava emitter whether a UpiAppsResponse contains an app whose display name
 * equals appName, ignoring case. It emits one Boolean and then completes. Loading is ignored and
 * an error emits false, so every non-loading event yields exactly one value.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.Emitter

class UpiAppMatchListener(
  private val emitter: Emitter<Boolean>,
  private val appName: String,
) : ResponseListener<Any?> {
  override fun onEvent(response: Response<Any?>) {
    when (response) {
      Response.Loading -> {
        // Nothing to emit while loading
      }
      is Response.Error -> {
        emitter.onNext(false)
        emitter.onComplete()
      }
      is Response.Complete<out Any?> -> {
        val upiAppsResponse = response.data as UpiAppsResponse
        val isAppAvailable =
          upiAppsResponse.upiApps.firstOrNull {
            it.displayName.equals(appName, ignoreCase = true)
          } != null
        emitter.onNext(isAppAvailable)
        emitter.onComplete()
      }
    }
  }
}
