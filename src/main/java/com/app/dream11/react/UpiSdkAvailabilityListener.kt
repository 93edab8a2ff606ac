/*
 * Decides whether one UPI option can be offered and emits it as a single-element UPIApp list
 * through an RxJava emitter. A UpiAvailability result with shouldShow true is emitted directly.
 * Otherwise the check falls back to D11PaymentManager.gpayTask or upiTask, and emission and
 * completion happen inside that task's subscribe callback. An error emits the entry with its last
 * flag false.
 */
package com.app.dream11.react

import com.app.dream11.react.D11PaymentManager.UPIApp
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import io.reactivex.Emitter

class UpiSdkAvailabilityListener(
  private val emitter: Emitter<List<D11PaymentManager.UPIApp>>,
  private val upi: UPI,
  private val merchantId: String,
  private val orderId: String,
) : ResponseListener<Any?> {
  override fun onEvent(response: Response<Any?>) {
    when (response) {
      Response.Loading -> {
        // Nothing to emit while loading
      }
      is Response.Error -> {
        // The name is the deposit channel's rawValue when toDepositChannel maps upi, and otherwise
        // the enum name.
        emitter.onNext(listOf(UPIApp(D11PaymentManager.toDepositChannel(upi)?.rawValue ?: upi.name, true, false)))
        emitter.onComplete()
      }
      is Response.Complete<out Any?> -> {
        val upiAvailability = response.data as UpiAvailability
        if (upiAvailability.shouldShow) {
          // Available through the SDK flow
          emitter.onNext(listOf(UPIApp(D11PaymentManager.toDepositChannel(upi)?.rawValue ?: upi.name, true, upiAvailability.shouldShow)))
          emitter.onComplete()
        } else {
          if (upi == UPI.GPAY) {
            // Google Pay is checked by its package name
            D11PaymentManager.gpayTask("com.google.android.apps.nbu.paisa.user", merchantId, orderId).subscribe { result ->
              emitter.onNext(listOf(UPIApp(D11PaymentManager.toDepositChannel(upi)?.rawValue ?: upi.name, false, result)))
              emitter.onComplete()
            }
          } else {
            // Any other UPI app is checked by its UPI name
            D11PaymentManager.upiTask(upi.name, merchantId, orderId).subscribe {
              // The middle flag is false on both fallback paths, and the task's result becomes the
              // last argument.
              emitter.onNext(listOf(UPIApp(D11PaymentManager.toDepositChannel(upi)?.rawValue ?: upi.name, false, it)))
              emitter.onComplete()
            }
          }
        }
      }
    }
  }
}
