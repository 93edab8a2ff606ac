/*
 * Builds a modal dialog in which a spinner sits beside one line of text, set as the custom view of
 * an AlertDialog.
 */
package com.alralin.commons

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The "processing payment" dialog the payment pages show while the gateway works; the user cannot
 * dismiss it, the page hides it.
 */
class PaymentProcessingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the DialogFragment, this also applies to the dialog it creates, so neither a back
        // press nor an outside touch closes it.
        isCancelable = false
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // One value, from getDp on 24, pads all four sides and also separates the text from
            // the spinner.
            val padding = 24.getDp()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = getString(R.string.dpay_processing_payment)
                setPadding(padding, 0, 0, 0)
            })
        }
        // No title or buttons are set, so the custom row is the whole dialog.
        return AlertDialog.Builder(context).setView(content).create()
    }
}
