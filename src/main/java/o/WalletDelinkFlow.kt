/*
 * Starts one unlink request for the ALRALIN wallet and turns its progress into listener events and
 * tracker calls. unlinkWallet subscribes the request and unlinkStart fires on subscription.
 * unlinkSuccess then handles each result and unlinkError any failure. The subscription sits in a
 * bag shared with dispose().
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unlinks the ALRALIN wallet through a single request and reports Loading, then Complete or
 * Error, to the listener.
 */
class WalletDelinkFlow(val base64Request: String, private val checksum: String) : UnlinkFlow {

    /**
     * Parsed from base64Request on first use, which is the first tracker call in unlinkStart;
     * later events reuse the same model.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    private val disposables = CompositeDisposable()

    /**
     * Loading reaches the listener on the calling thread because doOnSubscribe sits after
     * subscribeOn. Results and errors arrive on the Android main thread because of observeOn.
     */
    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletRequests.DEFAULT.unlinkWallet(base64Request, checksum, Wallet.ALRALIN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                // runs when the request is subscribed to
                .doOnSubscribe { unlinkStart(unlinkWalletListener) }
                .subscribe({ unlinkSuccess(unlinkWalletListener, it) }, { unlinkError(unlinkWalletListener, it) })
        )
    }

    private fun unlinkStart(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        WalletTracker.trackEvent(authModel, "WalletDelinkStart", Wallet.ALRALIN.name)
    }

    private fun unlinkSuccess(unlinkWalletListener: ResponseListener<UnlinkResult>, data: UnlinkWalletMutation.UnlinkWallet) {
        WalletTracker.trackEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf(Pair("Success", true))
        )
        // The tracker records Success=true before the listener sees the server message wrapped in
        // UnlinkResult.
        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(data.message)))
    }

    private fun unlinkError(unlinkWalletListener: ResponseListener<UnlinkResult>, error: Throwable) {
        WalletTracker.trackEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf(Pair("Success", false))
        )
        // Failures are logged with Success=false, and the raw Throwable is passed on unchanged.
        unlinkWalletListener.onEvent(Response.Error(error))
    }

    /**
     * Cancels a pending request so no Complete or Error is delivered. The bag stays disposed, so a
     * later unlinkWallet still emits Loading, but its subscription is cancelled as soon as it is
     * added.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
