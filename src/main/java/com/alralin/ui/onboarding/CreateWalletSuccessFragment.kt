/*
 * Shows the wallet-created success screen: the starting balance, an optional bonus and winnings,
 * and a horizontal benefits list, all read from arguments supplied through bindArguments. When the
 * view is created, setupViews binds the content and click handlers, and then a balance event is
 * tracked. The retry, install, Play Store and download buttons all go through openStore. openStore
 * tries the store link and falls back to a direct download. Done reports a WalletSuccessResult to
 * the host listener. The withJit flag on dreamXWalletInfo picks which balance is shown, tracked
 * and returned.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingFragment
import com.alralin.ui.commons.CustomTypefaceSpan
import com.lib.dreampay.databinding.FragmentCreateWalletSuccessBinding
import o.FragmentArgs
import o.InstallClickListener
import o.DoneClickListener
import common.R
import common.SubSectionAdapter
import common.WalletEventTracker
import common.WalletSuccessListener
import common.WalletSuccessResult
import common.argument
import common.argumentWithDefault
import common.formatAmount
import common.spToPx

class CreateWalletSuccessFragment : ViewBindingFragment<FragmentCreateWalletSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateWalletSuccessBinding =
        FragmentCreateWalletSuccessBinding::inflate

    private var paymentResult by argument<PaymentResult?>("payment_result")
    private var base64Request by argumentWithDefault("base64_request", "")
    private var walletDetails by argument<WalletDetails?>("wallet_details")
    private var dreamXWalletInfo by argument<DreamXWalletInfo?>("dreamx_wallet_info")
    /**
     * Lazy, so base64Request is decoded once on first access. bindArguments must therefore run
     * before anything reads authModel, or later changes to base64Request are never seen.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }
    /**
     * Set only in onAttach, and only when the host context implements WalletSuccessListener;
     * otherwise it stays null and Done does nothing.
     */
    private var listener: WalletSuccessListener? = null
    /**
     * Used by openDownload when the argument data carries no usable download link.
     */
    private var apkUrl = "https://app.platform.example/android/wallet-prod-release.apk"

    fun bindArguments(arguments: FragmentArgs.CreateWalletSuccess) {
        base64Request = arguments.base64Request
        paymentResult = arguments.paymentResult
        walletDetails = arguments.walletDetails
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    /**
     * Only the host context is checked for the listener, not a parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletSuccessListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        val availableAmount = walletDetails?.walletMetaMapDetails?.availableAmount
        // The tracked balance is forced to 0.0 in withJit mode, unlike setupViews, which shows
        // availableAmount in that mode.
        val balance = if (dreamXWalletInfo?.withJit == true) {
            0.0
        } else walletDetails?.balance

        val bonus = walletDetails?.walletMetaMapDetails?.bonus

        WalletEventTracker.trackWalletBalance(
            authModel,
            dreamXWalletInfo?.withJit == true,
            paymentResult?.orderId,
            true,
            if (dreamXWalletInfo?.withJit == true && balance == null) "fetch_balance" else null,
            availableAmount,
            balance,
            dreamXWalletInfo?.d11Winnings,
            bonus
        )
    }

    private fun setupViews() {
        // If either argument is missing, nothing is bound and no click listeners are attached, so
        // every button on the screen stays inert.
        val info = dreamXWalletInfo ?: return
        val details = walletDetails ?: return

        // In withJit mode availableAmount is shown, defaulting to 0.0; otherwise details.balance
        // is shown, and a null there becomes 0.0 below.
        val balance = if (info.withJit) {
            details.walletMetaMapDetails?.availableAmount ?: 0.0
        } else details.balance

        bindBalance(balance ?: 0.0)

        bindBenefits()

        binding.retryButton.setOnClickListener {
            handleRetryClick()
        }

        binding.installButton.setOnClickListener(InstallClickListener(this))

        binding.playStoreButton.setOnClickListener {
            handlePlayStoreClick()
        }

        binding.downloadButtonContainer.downloadButton.setOnClickListener {
            handleDownloadClick()
        }

        binding.crossIcon.setOnClickListener(DoneClickListener(this, details))
    }

    private fun handleRetryClick() {
        openStore()
    }

    fun handleInstallClick() {
        openStore()
    }

    private fun handlePlayStoreClick() {
        openStore()
    }

    private fun handleDownloadClick() {
        openStore()
    }

    fun handleDoneClick(walletDetails: WalletDetails) {
        // Without a host listener, Done neither tracks the action nor reports a result.
        val listener = listener ?: return

        trackWalletAction("Done")

        // Order of choice: withJit always yields WalletCreated. Otherwise an existing
        // paymentResult yields PaymentCompleted, and only when it is null does it fall back to
        // WalletCreated.
        val action = if (dreamXWalletInfo?.withJit == true) {
            WalletSuccessResult.WalletCreated(walletDetails)
        } else paymentResult?.let {
            WalletSuccessResult.PaymentCompleted(it)
        } ?: WalletSuccessResult.WalletCreated(walletDetails)

        listener.onWalletSuccess(action)
    }

    /**
     * Sends the same balance fields as onViewCreated, including the 0.0 balance in withJit mode,
     * tagged with the given action label.
     */
    private fun trackWalletAction(action: String) {
        WalletEventTracker.trackWalletActionBalance(
            authModel,
            dreamXWalletInfo?.withJit == true,
            action,
            paymentResult?.orderId,
            true,
            walletDetails?.walletMetaMapDetails?.availableAmount,
            if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance,
            dreamXWalletInfo?.d11Winnings,
            walletDetails?.walletMetaMapDetails?.bonus
        )
    }

    private fun openStore() {
        val android = walletDetails?.walletMetaMapDetails?.download?.android

        // A null android entry, a null store or a blank store all count as unavailable.
        val isStoreAvailable = !android?.store.isNullOrBlank()

        if (isStoreAvailable) {
            // Falls back to the direct download link when the Play Store cannot open the link
            try {
                val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(android?.store)
                    setPackage("com.android.vending")
                }
                // If no activity can handle the package-restricted intent, startActivity throws,
                // and the catch sends the user to the download link instead.
                startActivity(playStoreIntent)
            } catch (e: Exception) {
                openDownload(android)
            }
        } else {
            openDownload(android)
        }

        // The label reflects only whether a store link existed. A store attempt that fell back to
        // download is still tracked as "Play Store".
        trackWalletAction(if (isStoreAvailable) "Play Store" else "Download")
    }

    private fun bindBenefits() {
        // Each null level in the chain silently skips the binding, leaving the layout's default
        // heading and an empty recycler.
        walletDetails?.let { details ->
            details.walletMetaMapDetails?.let { walletMetaMap ->
                walletMetaMap.sections?.let { sections ->
                    val firstSection = sections.firstOrNull()
                    binding.benefitsHeading.text = firstSection?.heading

                    // The heading is set even when subSections is null, in which case the recycler
                    // gets no adapter.
                    firstSection?.subSections?.let { subSections ->
                        binding.benefitsRecycler.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        binding.benefitsRecycler.adapter = SubSectionAdapter(subSections)
                    }
                }
            }
        }
    }

    private fun formatBalance(balance: Double): SpannableStringBuilder {
        // The last three characters are treated as the fractional tail. For an eight-character
        // result, indices 0 to 4 get bold at 28sp and indices 5 to 7 get regular at 16sp.
        val balanceInfo = formatAmount(balance, false, 2, 1)
        return try {
            // The trailing three characters use the regular font at a smaller size, the rest bold and larger
            SpannableStringBuilder(balanceInfo).also { balanceString ->
                val medium = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
                val bold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)

                // Either font can come back null, in which case that range keeps the view's
                // default typeface while the size spans still apply.
                medium?.let {
                    balanceString.setSpan(
                        CustomTypefaceSpan("", it),
                        balanceInfo.length - 3,
                        balanceInfo.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                bold?.let {
                    balanceString.setSpan(
                        CustomTypefaceSpan("", it),
                        0,
                        balanceInfo.length - 3,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                balanceString.setSpan(
                    AbsoluteSizeSpan(spToPx(16f, requireContext()).toInt()),
                    balanceInfo.length - 3,
                    balanceInfo.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                balanceString.setSpan(
                    AbsoluteSizeSpan(spToPx(28f, requireContext()).toInt()),
                    0,
                    balanceInfo.length - 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: Exception) {
            SpannableStringBuilder(balanceInfo)
        }
    }

    private fun bindBalance(balance: Double) {
        binding.balanceAmount.text = formatBalance(balance)

        walletDetails?.let { walletDetails ->
            walletDetails.walletMetaMapDetails?.let { metaMapDetails ->
                metaMapDetails.bonus?.let { bonus ->
                    binding.bonusAmount.visibility = View.VISIBLE
                    // The bonus text and description are set only when a bonus exists.
                    binding.bonusAmount.text =
                        getString(R.string.dreamx_bonus, formatAmount(bonus, true, 2))
                    binding.bonusDescription.text =
                        getString(R.string.dpay_download_app_description_jit)
                } ?: run {
                    // INVISIBLE rather than GONE, so the bonus view keeps its space in the layout.
                    binding.bonusAmount.visibility = View.INVISIBLE
                }

                // In withJit mode the title changes, the winnings container is shown, and the JIT
                // balance line is always set to a formatted zero. The winnings text is set only
                // when winningAmount is present.
                if (dreamXWalletInfo?.withJit == true) {
                    binding.balanceInfoTitle.text = getString(R.string.wallet_balance_title_jit)
                    binding.winningsContainer.visibility = View.VISIBLE
                    binding.jitBalanceAmount.text = formatAmount(0.0, true, 2)
                    metaMapDetails.winningAmount?.let { winningAmount ->
                        binding.winningsAmount.text = formatAmount(winningAmount, true, 2)
                    }
                }
            }
        }
    }

    private fun openDownload(android: Android?) {
        // A null or blank download link falls back to apkUrl.
        val downloadUrl = if (android?.download.isNullOrBlank()) {
            apkUrl
        } else android?.download

        // Unlike the store path, this call has no catch, so a missing handler for the URL surfaces
        // from startActivity.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
    }
}
