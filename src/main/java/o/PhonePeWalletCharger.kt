/*
 * Charges a PhonePe wallet. startPayment decodes the base64 request into an auth model and sends
 * an add-money call on an IO thread, then opens the returned redirect URL for a result on the main
 * thread. Loading and add-money failures go to the listener that startPayment stores. When the
 * host passes the redirect's return to onActivityResult, the auto-debit operation's events are
 * forwarded to that same listener, so startPayment must run first. dispose cancels pending calls.
 */
package o

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet.PHONEPE
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.type.Customer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Request code of the PhonePe redirect, checked again in onActivityResult
private const val PHONEPE_REQUEST = 9002

class PhonePeWalletCharger(
        val base64Request: String,
        private val checksum: String,
        private val sessionId: Int?,
        private val discount: Double?
) : PaymentStarter {

    private var listener: ResponseListener<PaymentResult>? = null

    private val disposables = CompositeDisposable()

    /**
     * The request is decoded on first use, then reused by startPayment, the analytics calls and
     * netAmount.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun startPayment(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        // The listener is kept for onActivityResult. It stays null until startPayment runs, and
        // onActivityResult's safe calls then drop events.
        listener = chargeWalletListener

        val accountKey = authModel.accountKey
        val merchantId = authModel.merchantKey
        val customer = toCustomer(authModel)
        val success = authModel.postPaymentUrl?.success ?: ""
        val orderId = authModel.orderNumber ?: ""
        val amount = authModel.amount
        val wallet = PHONEPE.toGraphql()

        // doOnSubscribe fires at subscription, so Loading and the start event go out before the
        // network call. observeOn puts both callbacks on the main thread, where starting the
        // redirect activity happens.
        disposables.add(WalletApiProvider.walletApi.addMoney(merchantId, accountKey, checksum, base64Request, wallet, customer, amount, success, sessionId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(listener = chargeWalletListener) }
                .subscribe(
                        { onRedirect(activity, it) },
                        { onAddMoneyError(chargeWalletListener, it) }
                ))
    }

    private fun showLoading(listener: ResponseListener<PaymentResult>) {
        // Analytics gets the net amount while the request sends the gross amount. For example, an
        // amount of 500.0 with a discount of 50.0 tracks 450.0 but sends 500.0.
        WalletAnalytics.trackAddMoneyStarted(authModel, PHONEPE.name, netAmount())
        listener.onEvent(Response.Loading)
    }

    private fun onRedirect(activity: Activity, money: WalletAddMoneyMutation.WalletAddMoney) {
        openRedirect(activity, money.redirectUrl)
    }

    private fun openRedirect(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // PHONEPE_REQUEST lets onActivityResult recognise the return from this redirect.
        activity.startActivityForResult(intent, PHONEPE_REQUEST)
    }

    /**
     * Any other request code is ignored. On a match, the operation gets a listener that re-emits
     * Complete, Error and Loading to the stored listener. Other response kinds are not passed on.
     */
    fun onActivityResult(requestCode: Int, phonePeAutoDebitOperation: PhonePeAutoDebitOperation) {
        if (requestCode == PHONEPE_REQUEST) {
            phonePeAutoDebitOperation.setResponseListener(object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    if (response is Response.Complete) {
                        listener?.onEvent(Response.Complete(response.data))
                    } else if (response is Response.Error) {
                        listener?.onEvent(Response.Error(response.throwable))
                    } else if (response == Response.Loading) {
                        listener?.onEvent(Response.Loading)
                    }
                }

            })
        }
    }

    /**
     * The failure is tracked with false and null details against the net amount, then the
     * throwable reaches the listener.
     */
    private fun onAddMoneyError(listener: ResponseListener<PaymentResult>, it: Throwable) {
        WalletAnalytics.trackAddMoneyFailed(authModel, PHONEPE.name, false, null, netAmount())
        listener.onEvent(Response.Error(it))
    }

    /**
     * The id is passed as is, while phone, email and meta are each wrapped with InputMapper.from.
     */
    private fun toCustomer(model: AuthModel): Customer {
        val id = model.customer.id
        val phone = InputMapper.from(model.customer.phone)
        val email = InputMapper.from(model.customer.email)
        val meta = InputMapper.from(model.customer.meta)

        return Customer(id, phone, email, meta)
    }

    /**
     * A null discount counts as 0.0. For example, 200.0 with no discount gives 200.0, and 200.0
     * with 20.0 gives 180.0.
     */
    private fun netAmount(): Double {
        val amount = authModel.amount
        val discount = discount ?: 0.0

        return amount - discount
    }

    /**
     * Any call that was added to a disposed CompositeDisposable is disposed at once, so a charger
     * cannot start payments after this.
     */
    override fun dispose() {
        disposables.dispose()
    }

}
