/*
 * Only the request, the checksum and the subscriptions are kept; the activity, request code and
 * amount are accepted and then dropped. autoOrder creates an order for the in-house wallet with
 * this device's id. It reports Loading on subscribe, then Complete or Error on the main thread.
 * release disposes every order that is still pending.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The in-house wallet's orders (a credit order creates the wallet): the order is placed and its
 * payment result comes back; an answer without one is an unknown error.
 */
class ActivityResettable(
    @Suppress("UNUSED_PARAMETER") activity: Activity?,
    @Suppress("UNUSED_PARAMETER") requestCode: Int?,
    private val base64Request: String,
    private val checksum: String,
    @Suppress("UNUSED_PARAMETER") amount: Double?,
) : Resettable {
    private val disposables = CompositeDisposable()

    override fun autoOrder(orderType: WalletOrderType, listener: ResponseListener<PaymentResult>) {
        // Loading is sent by doOnSubscribe on the thread that subscribes, before the request runs
        // on the io scheduler.
        disposables.add(WalletApi.createOrder(base64Request, checksum, Wallet.ALRALIN, DeviceInfo.getDeviceId(), null, orderType).nonNull()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ data ->
                val result = data.walletCreateOrder.paymentResult
                listener.onEvent(if (result == null) Response.Error(ErrorResult.unknown()) else Response.Complete(result.toPaymentResult()))
            }, { listener.onEvent(Response.Error(it)) }))
    }

    /**
     * A disposed CompositeDisposable stays disposed, so an order placed after release is disposed
     * as soon as it is added, and its listener hears at most Loading.
     */
    override fun release() = disposables.dispose()
}
