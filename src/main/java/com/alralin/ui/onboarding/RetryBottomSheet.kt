/*
 * Bottom sheet that offers to retry wallet creation and cannot be dismissed by back press, outside
 * taps or dragging. It decodes base64Request from its arguments into an auth model used for
 * analytics. On attach, it takes its parent fragment as the RetryListener when that parent
 * implements the interface. Try again notifies that parent and logs the action, while cancel only
 * dismisses the sheet.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.R
import o.RetryBottomSheetBinding
import o.RetryListener
import o.WalletAnalytics
import o.argumentOrDefault

internal class RetryBottomSheet : BottomSheetDialogFragment() {

    private var base64Request by argumentOrDefault("base64_request", "")

    /**
     * Decoded once, on the first analytics call, which comes after the arguments are in place.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    private lateinit var binding: RetryBottomSheetBinding

    private var retryListener: RetryListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a sheet shown through a parent fragment's childFragmentManager gets a listener.
        // Otherwise a retry tap is only logged.
        if (parentFragment is RetryListener) {
            retryListener = parentFragment as? RetryListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Since the retry button never dismisses the sheet, the cancel button is the sheet's
            // own way to close.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setStyle(STYLE_NORMAL, R.style.AlraLin_OnboardingTheme)
            // Switches off a boolean option of the sheet's behavior.
            (this as? BottomSheetDialog)?.behavior?.isDraggable = false
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RetryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        WalletAnalytics.trackWalletScreen(authModel, false, null, false, "create_wallet", null)
    }

    private fun setupButtons() = with(binding) {
        retryButton.setOnClickListener {
            // The sheet stays open after a retry. The listener is notified before the action is
            // logged.
            retryListener?.onRetry()
            WalletAnalytics.trackWalletAction(authModel, false, "Try again", null, false, null)
        }
        cancelButton.setOnClickListener { dismiss() }
    }
}
