package common

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.SubSection
import com.alralin.commons.wallets.WalletDetails
import o.FragmentArgumentProvider
import o.WalletAnalytics
import java.text.NumberFormat
import java.util.Locale
import kotlin.properties.ReadWriteProperty

/** The wallet onboarding screen under the name its success step uses (see core.OnboardingView). */
interface WalletSuccessListener {
    fun onWalletSuccess(result: WalletSuccessResult)
}

/** How the success step ends the flow: with the created wallet, or with the order's payment. */
sealed class WalletSuccessResult {
    data class WalletCreated(val walletDetails: WalletDetails) : WalletSuccessResult()

    data class PaymentCompleted(val paymentResult: PaymentResult) : WalletSuccessResult()
}

/** The success step's onboarding events (WalletAnalytics'): the balances shown, and each action. */
object WalletEventTracker {
    fun trackWalletBalance(
        authModel: AuthModel, isJit: Boolean, orderId: String?, success: Boolean, errorType: String?,
        totalBalance: Double?, walletBalance: Double?, winnings: Double?, bonus: Double?,
    ) = WalletAnalytics.INSTANCE.trackCreateWalletOnboardingStatusLanded(
        authModel, isJit, orderId, success, errorType, totalBalance, walletBalance, winnings, bonus,
    )

    fun trackWalletActionBalance(
        authModel: AuthModel, isJit: Boolean, selection: String, orderId: String?, success: Boolean,
        totalBalance: Double?, walletBalance: Double?, winnings: Double?, bonus: Double?,
    ) = WalletAnalytics.INSTANCE.trackCreateWalletOnboardingStatusInteracted(
        authModel, isJit, selection, orderId, success, totalBalance, walletBalance, winnings, bonus,
    )
}

/** FragmentArgumentProvider's arguments of this fragment, under the names the success step calls. */
fun <T> Fragment.argument(key: String): ReadWriteProperty<Any?, T> = FragmentArgumentProvider.argument(this, key)

fun <T> Fragment.argumentWithDefault(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    FragmentArgumentProvider.argument(this, key, defaultValue)

/** An amount in rupees, grouped the Indian way, with at most maxDecimals decimals (and at least minDecimals). */
fun formatAmount(amount: Double, withSymbol: Boolean, maxDecimals: Int, minDecimals: Int = 0): String {
    val format = NumberFormat.getNumberInstance(Locale("en", "IN")).apply {
        maximumFractionDigits = maxDecimals
        minimumFractionDigits = minDecimals
    }
    return (if (withSymbol) "\u20B9" else "") + format.format(amount)
}

fun spToPx(sp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

/** The in-house wallet's benefits on the success step, one heading each. */
class SubSectionAdapter(private val subSections: List<SubSection>) : RecyclerView.Adapter<SubSectionAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = subSections[position].heading
    }

    override fun getItemCount() = subSections.size
}
