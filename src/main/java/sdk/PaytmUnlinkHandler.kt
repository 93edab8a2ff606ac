/*
 * Unlinks the Paytm wallet and reports progress to a listener. On subscribe it emits Loading and
 * pushes a WalletDelinkStart event on the calling thread. The request runs on io. Back on the main
 * thread, it pushes WalletDelinkStatus with a Success flag, then delivers Complete with the server
 * message in an UnlinkResult, or Error. dispose cancels the request.
 */
package sdk

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

internal class PaytmUnlinkHandler(
    val base64Request: String,
    private val checksum: String,
) : WalletUnlinkHandler {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Decoded lazily from base64Request and shared by the start and status events.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletRepository.requestUnlink(base64Request, checksum, Wallet.PAYTM)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    onUnlinkStart(unlinkWalletListener)
                }
                .subscribe(
                    { response ->
                        WalletEventOperations.pushWalletEvent(authModel, "WalletDelinkStatus", Wallet.PAYTM.name, hashMapOf("Success" to true))
                        // On both paths the status event is pushed before the listener is
                        // notified.
                        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(response.message)))
                    },
                    { error ->
                        WalletEventOperations.pushWalletEvent(authModel, "WalletDelinkStatus", Wallet.PAYTM.name, hashMapOf("Success" to false))
                        unlinkWalletListener.onEvent(Response.Error(error))
                    },
                )
        )
    }

    private fun onUnlinkStart(listener: ResponseListener<UnlinkResult>) {
        listener.onEvent(Response.Loading)
        WalletEventOperations.pushWalletEvent(authModel, "WalletDelinkStart", Wallet.PAYTM.name)
    }

    override fun dispose() {
        disposables.dispose()
    }
}
