/*
 * Hosts one wallet operation chosen by intent extras: the wallet type selects a WalletHandler
 * implementation, and the flow selects whether that handler charges or links an account. The
 * handler reports through a ResponseListener, where Loading shows the progress bar, Complete
 * finishes with a PaymentResult or WalletDetails, and Error finishes with the throwable. Handlers
 * that launch other activities get their results forwarded from onActivityResult, and the handler
 * is released on destroy. createIntent writes the extras under the same keys this class reads.
 */
package com.alralin.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.WalletFlow
import core.ActivityResultHandler
import core.ActivityWalletBinding
import core.AmazonPayWallet
import core.InHouseWallet
import core.MobikwikWallet
import core.PaytmWallet
import core.PhonePeWallet
import core.WalletHandler

internal class WalletActivity : Activity() {
	private val flow by lazy {
		// A missing or unrecognised flow extra falls back to NONE, which makes setupFlow finish
		// right away.
		intent.getSerializableExtra("flow") as? WalletFlow ?: WalletFlow.NONE
	}

	private val base64Request by lazy {
		intent.extras?.getString("base64_request") ?: ""
	}

	private val checksum by lazy {
		intent.extras?.getString("checksum") ?: ""
	}

	private val offerTags by lazy {
		intent.extras?.getStringArrayList("offer_tags")
	}

	private val walletType by lazy {
		// This cast has no fallback, unlike the other extras, so every intent must carry
		// wallet_type, as createIntent always does.
		intent.getSerializableExtra("wallet_type") as Wallet
	}

	private val chargeUrl by lazy {
		intent.extras?.getString("url")
	}

	private val walletBalance by lazy {
		// Bundle.getDouble returns 0.0 when the key is absent, so this is null only when the
		// intent has no extras at all.
		intent.extras?.getDouble("wallet_balance")
	}

	private lateinit var binding: ActivityWalletBinding

	private var paymentHandler: WalletHandler? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWalletBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupFlow()
	}

	private fun setupFlow() {
		paymentHandler = when (walletType) {
			Wallet.PAYTM -> PaytmWallet(base64Request, checksum, offerTags, walletBalance)
			// Only the ALRALIN and MOBIKWIK handlers receive this activity and the charge URL; the
			// other wallets get just the request data, offer tags and balance.
			Wallet.ALRALIN -> InHouseWallet(this, 1511, base64Request, checksum, offerTags, chargeUrl, walletBalance)
			Wallet.PHONEPE -> PhonePeWallet(base64Request, checksum, offerTags, walletBalance)
			Wallet.AMAZONPAY -> AmazonPayWallet(base64Request, checksum, offerTags, walletBalance)
			Wallet.MOBIKWIK -> MobikwikWallet(this, 787, base64Request, checksum, chargeUrl, offerTags, walletBalance)
			else -> null
		}
		when (flow) {
			WalletFlow.CHARGE -> {
				// The null-safe chain means a null handler, or one with no charge handler, starts
				// nothing here.
				paymentHandler?.getChargeHandler()?.start(this, object: ResponseListener<Any?> {
					override fun onEvent(response: Response<Any?>) {
						when (response) {
							is Response.Complete -> {
								hideLoading()
								// The charge flow expects the Complete payload to be a
								// PaymentResult, while the link flow below expects WalletDetails.
								val paymentResult = response.data as PaymentResult
								finishWithResult(paymentResult)
							}
							is Response.Error -> {
								hideLoading()
								showErrorResult(response.throwable)
							}
							Response.Loading -> {
								showLoading()
							}
						}
					}
				})
			}
			WalletFlow.LINK_ACCOUNT -> {
				paymentHandler?.getLinkHandler()?.start(this, object: ResponseListener<Any?> {
					override fun onEvent(response: Response<Any?>) {
						when (response) {
							is Response.Complete -> {
								hideLoading()
								val walletDetails = response.data as WalletDetails
								finishWithDetails(walletDetails)
							}
							is Response.Error -> {
								hideLoading()
								showError(response.throwable)
							}
							Response.Loading -> {
								showLoading()
							}
						}
					}
				})
			}
			else -> {
				finish()
			}
		}
		// This check runs after the flow switch, so an unsupported wallet finishes even when the
		// flow is CHARGE or LINK_ACCOUNT.
		if (paymentHandler == null) {
			finish()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only handlers that start other activities receive results
		(paymentHandler as? ActivityResultHandler)?.onActivityResult(this, requestCode, resultCode, data)
	}

	fun showLoading() {
		binding.progressBar.visibility = View.VISIBLE
	}

	fun hideLoading() {
		binding.progressBar.visibility = View.INVISIBLE
	}

	fun finishWithDetails(details: WalletDetails) {
		finishWithCompleteResult(details)
	}

	fun showError(throwable: Throwable) {
		finishWithErrorResult(throwable)
	}

	fun finishWithResult(result: PaymentResult) {
		finishWithCompleteResult(result)
	}

	fun showErrorResult(throwable: Throwable) {
		finishWithErrorResult(throwable)
	}

	override fun onBackPressed() {
		// Back press ends the activity at once with a user-cancelled error rather than waiting for
		// the handler.
		finishWithErrorResult(ErrorResult.userCancelled())
	}

	override fun onDestroy() {
		paymentHandler?.release()
		super.onDestroy()
	}

	companion object {
		fun createIntent(context: Context,
						 base64Request: String,
						 checksum: String,
						 flow: WalletFlow,
						 wallet: Wallet,
						 offerTags: List<String>?,
						 loginUrl: String?,
						 balance: Double?): Intent {
			val intent = Intent(context, WalletActivity::class.java)
			intent.putExtra("flow", flow)
			intent.putExtra("base64_request", base64Request)
			intent.putExtra("checksum", checksum)
			intent.putExtra("wallet_type", wallet)
			intent.putExtra("url", loginUrl)
			intent.putExtra("wallet_balance", balance)
			// The list is copied into an ArrayList because putStringArrayListExtra takes one; a
			// null list stores null, which offerTags reads back as null.
			intent.putStringArrayListExtra("offer_tags", offerTags?.let { ArrayList(it) })
			return intent
		}
	}
}
