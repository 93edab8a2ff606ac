/*
 * Hosts one card fragment, chosen by the flow code carried in the launch intent. The companion
 * builders set that code along with the encoded request, the checksum and, for the token flow, a
 * card token. onCreate reads these extras before choosing the fragment, so the fragment is built
 * with them. Results returned to this activity are passed straight back to its caller. Pressing
 * back at the root records a cancellation for two of the flows and then closes with a
 * user-cancelled error.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity
import support.ActivityCardBinding
import support.CardAnalytics
import support.CardFragmentFactory
import support.R
import support.ToolbarLayoutBinding

internal class CardActivity : BaseActivity<ActivityCardBinding>() {

    override fun getToolbarLayout() = ToolbarLayoutBinding.bind(binding.toolbar.root)


    /**
     * Stays 0 when the extra is missing, so setFragment matches no branch and the container is
     * left empty.
     */
    private var cardFlow: Int = 0
    /**
     * Read on first use and falls back to an empty string; only the token branch of setFragment
     * touches it.
     */
    private val cardTokenLazy: Lazy<String> = lazy {
        intent.extras?.getString(EXTRA_TOKEN).orEmpty()
    }
    private val cardToken by cardTokenLazy
    /**
     * Reads the "flow" key, not EXTRA_FLOW, so it is separate from cardFlow.
     */
    private val flow by lazy { intent.getSerializableExtra("flow")?.toString().orEmpty() }
    /**
     * Handed to the save-card fragment as its request code.
     */
    private val saveCardRequestCode = 987
    /**
     * Handed to the token fragment as its request code.
     */
    private val secondaryCode = 654
    private var base64Request = ""
    private var checksum = ""
    override val bindingInflater: (LayoutInflater) -> ActivityCardBinding
        get() = ActivityCardBinding::inflate

    companion object {
        private const val EXTRA_FLOW = "card_flow"
        private const val EXTRA_BASE64 = "base64_request"
        private const val EXTRA_CHECKSUM = "checksum"
        private const val EXTRA_TOKEN = "card_token"

        private const val FLOW_PAYMENT = 1
        private const val FLOW_SAVE_CARD = 2
        private const val FLOW_CARD_TOKEN = 3

        /**
         * Flow 1: no token extra is set, so cardToken would resolve to an empty string.
         */
        internal fun paymentIntent(context: Context, base64Request: String, checksum: String) =
            Intent(context, CardActivity::class.java).apply {
                putExtra(EXTRA_FLOW, FLOW_PAYMENT)
                putExtra(EXTRA_BASE64, base64Request)
                putExtra(EXTRA_CHECKSUM, checksum)
            }

        internal fun saveCardIntent(context: Context, base64Request: String, checksum: String) =
            Intent(context, CardActivity::class.java).apply {
                putExtra(EXTRA_FLOW, FLOW_SAVE_CARD)
                putExtra(EXTRA_BASE64, base64Request)
                putExtra(EXTRA_CHECKSUM, checksum)
            }

        /**
         * Flow 3, the only builder that adds EXTRA_TOKEN.
         */
        internal fun cardTokenIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardToken: String
        ) =
            Intent(context, CardActivity::class.java).apply {
                putExtra(EXTRA_FLOW, FLOW_CARD_TOKEN)
                putExtra(EXTRA_BASE64, base64Request)
                putExtra(EXTRA_CHECKSUM, checksum)
                putExtra(EXTRA_TOKEN, cardToken)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setFragment()
        setSupportActionBar(binding.toolbar.toolbar)
        setUpToolbar()
    }

    /**
     * The containsKey checks keep the empty-string defaults when a key is absent, rather than
     * overwriting them.
     */
    private fun readIntentExtras() {
        intent?.extras?.let { extras ->
            cardFlow = extras.getInt(EXTRA_FLOW, 0)
            if (extras.containsKey(EXTRA_BASE64))
                base64Request = extras.getString(EXTRA_BASE64, "")
            if (extras.containsKey(EXTRA_CHECKSUM))
                checksum = extras.getString(EXTRA_CHECKSUM, "")
        }
    }

    /**
     * Runs on every onCreate, including recreation, so replace swaps in a new fragment each time.
     * Two flows commit inside their branch; the token flow assigns the fragment and commits after
     * the when, and at most one branch matches.
     */
    private fun setFragment() {
        var fragment: Fragment? = null
        when (cardFlow) {
            FLOW_PAYMENT ->
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        CardFragmentFactory.createFragment(base64Request, checksum)
                    )
                    .commit()

            FLOW_SAVE_CARD ->
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        CardFragmentFactory.createSaveCardFragment(
                            base64Request,
                            checksum,
                            saveCardRequestCode
                        )
                    )
                    .commit()

            FLOW_CARD_TOKEN ->
                fragment = CardFragmentFactory.createCardTokenFragment(
                    base64Request,
                    checksum,
                    secondaryCode,
                    cardToken
                )
        }
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commit()
        }
    }

    /**
     * Any request code is handled the same way. For example, a RESULT_OK with data from request
     * 987 reaches the caller unchanged, and then this activity finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        // A count of 0 means the root card fragment is showing, so back ends the whole flow.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // The payment flow, and a missing flow code, match no branch here and record no
            // analytics.
            when (cardFlow) {
                FLOW_SAVE_CARD ->
                    CardAnalytics.track(
                        base64Request.asAuthModel(),
                        CardTransactionType.SAVE_CARD_AND_PAY,
                        PaymentStatus.CANCELLED
                    )
                FLOW_CARD_TOKEN ->
                    CardAnalytics.track(
                        base64Request.asAuthModel(),
                        CardTransactionType.ACS,
                        PaymentStatus.CANCELLED
                    )
            }
            // Every root back press reaches this line, whatever the flow.
            finishWithErrorResult(ErrorResult.userCancelled())
        } else {
            super.onBackPressed()
        }
    }
}
