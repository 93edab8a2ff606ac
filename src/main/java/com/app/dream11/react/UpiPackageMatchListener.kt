/*
 * Emits through an RxJava emitter whether a UpiAppsResponse lists an app with the given package
 * name, compared ignoring case, and then completes. Loading is ignored and an error emits false.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.Emitter

class UpiPackageMatchListener(
  private val emitter: Emitter<Boolean>,
  private val packageName: String,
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
            // An app's packageName may be null, and the == true check treats that as no match.
            it.packageName?.equals(packageName, ignoreCase = true) == true
          } != null
        emitter.onNext(isAppAvailable)
        emitter.onComplete()
      }
    }
  }
}
