/*
 * Gathers the small types for the wallet onboarding steps. It holds a listener for WalletEvent,
 * the sealed events it carries, a retry callback and a factory for the retry sheet. It also holds
 * Fragment extensions that delegate argument properties to FragmentArgumentProvider.
 */
package o

import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.onboarding.RetryBottomSheet
import kotlin.properties.ReadWriteProperty

/** The wallet onboarding screen under the name its creating step uses (see core.OnboardingView). */
interface WalletListener {
    fun onWalletEvent(event: WalletEvent)
}

/** What the creating step tells the screen: the wallet was credited (its details, when fetched), or retry. */
sealed class WalletEvent {
    /**
     * WalletEvent is sealed, so a when over it can cover every case with WalletCreated and Retry
     * alone, with no else branch.
     */
    data class WalletCreated(val paymentResult: PaymentResult, val walletDetails: WalletDetails?) : WalletEvent()

    object Retry : WalletEvent()
}

/** The retry sheet's parent: the user asked to try again. */
interface RetryListener {
    fun onRetry()
}

internal object RetryBottomSheetFactory {
    /**
     * Each call builds a new RetryBottomSheet.
     */
    fun createInstance() = RetryBottomSheet()
}

/** FragmentArgumentProvider's arguments of this fragment, under the names the onboarding steps call. */
fun <T> Fragment.argument(key: String): ReadWriteProperty<Any?, T> = FragmentArgumentProvider.argument(this, key)

fun <T> Fragment.argumentOrDefault(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    FragmentArgumentProvider.argumentOrDefault(this, key, defaultValue)
