/*
 * startCollect decodes the base64 request into an auth model and sends its account, merchant,
 * customer, redirect URLs, order number and amount in one mutation, along with the checksum and
 * the raw request. The listener sees Loading when the subscription starts, then Complete or Error
 * on the main thread. Each call adds its subscription to the shared disposables, and release
 * clears them all so no later callback reaches the listener.
 */
package core

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.CustomerInfo
import com.apollographql.apollo.api.Input
import common.GraphQlInterfaceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The UPI collect flow behind UpiWebViewActivity: creates the collect order on the payments
 * backend and hands the page to load (the order's redirect URL) to the listener, after Loading.
 * The mutation takes no VPA, so the VPA is not sent; the gateway page collects it.
 */
class UpiCollectOperations(private val listener: ResponseListener<String?>) {

    private val disposables = CompositeDisposable()

    fun startCollect(base64Request: String, checksum: String, vpa: String) {
        val auth = base64Request.asAuthModel()
        // Absent post-payment URLs or an absent order number are sent as empty strings; phone and
        // email are sent as nullable inputs.
        disposables.add(
            GraphQlInterfaceProvider.provide().createUpiCollectOrder(
                auth.accountKey,
                auth.merchantKey,
                CustomerInfo(auth.customer.id, Input.fromNullable(auth.customer.phone), Input.fromNullable(auth.customer.email)),
                auth.postPaymentUrl?.success.orEmpty(),
                auth.postPaymentUrl?.failure.orEmpty(),
                auth.orderNumber.orEmpty(),
                auth.amount,
                checksum,
                base64Request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    { data -> listener.onEvent(Response.Complete(data?.createUPICollectOrder?.redirectURL)) },
                    { error -> listener.onEvent(Response.Error(error)) }
                )
        )
    }

    fun release() = disposables.clear()
}
