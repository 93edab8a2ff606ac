/*
 * Shows a bottom sheet with a title, a message and two buttons, and the user must press one
 * because back, outside taps and swiping down are all turned off. A caller sets the texts and a
 * request code through applyArguments before the sheet is shown. onViewCreated then copies them
 * into the inflated binding. Each button click passes the request code to the parent fragment, if
 * that fragment implements the click listener, and then dismisses the sheet. ActionListener lets a
 * parent implement the shorter onPrimaryClick and onSecondaryClick names instead.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.hideKeyboard
import com.alralin.ui.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import shared.DPayBottomSheetBinding
import o.FragmentArgumentProvider
import o.FragmentArgs.DPayBottomSheetArgs

class DPayBottomSheet :
    BaseBottomSheet() {

    // Values are stored in the fragment's arguments
    private var title: String by FragmentArgumentProvider.argumentOrDefault(this, "title", "")
    private var message: String by FragmentArgumentProvider.argumentOrDefault(this, "message", "")
    private var primaryTitle: String by FragmentArgumentProvider.argumentOrDefault(this, "primary_title", "")
    private var secondaryTitle: String by FragmentArgumentProvider.argumentOrDefault(this, "secondary_title", "")
    /**
     * Falls back to 767 when no request code was stored, so a click always hands the listener some
     * value.
     */
    private var requestCode: Int by FragmentArgumentProvider.argumentOrDefault(this, "req_code", 767)

    /**
     * Stays null unless the parent fragment implements the listener, and then the buttons only
     * dismiss the sheet.
     */
    private var listener: DPayBottomSheetButtonClickListener? = null

    private lateinit var binding: DPayBottomSheetBinding

    /**
     * Each assignment goes through its property delegate. Call this before the view is created,
     * because updateViews reads these values only once.
     */
    fun applyArguments(arguments: DPayBottomSheetArgs) {
        title = arguments.title
        message = arguments.message
        primaryTitle = arguments.primaryTitle
        secondaryTitle = arguments.secondaryTitle
        requestCode = arguments.requestCode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hideKeyboard(context)
        // Only the parent fragment is checked, so a sheet that has no parent fragment never gets a
        // listener.
        parentFragment?.let {
            if (it is DPayBottomSheetButtonClickListener) {
                listener = it
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            this@DPayBottomSheet.isCancelable = false
            setCanceledOnTouchOutside(false)
        }.also {
            (it as? BottomSheetDialog)?.behavior?.isHideable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DPayBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    private fun updateViews() {
        binding.run {
            // The this@ labels choose the sheet's own text fields over the binding's views that
            // share their names.
            this.title.text = this@DPayBottomSheet.title
            this.message.text = this@DPayBottomSheet.message
            this.primaryButton.text = primaryTitle
            this.secondaryButton.text = secondaryTitle
            this.primaryButton.setOnClickListener {
                listener?.onPrimaryButtonClick(requestCode = requestCode)
                // The buttons are the only way out of the sheet, since cancelling is turned off.
                dismiss()
            }
            this.secondaryButton.setOnClickListener {
                listener?.onSecondaryButtonClick(requestCode = requestCode)
                dismiss()
            }
        }
    }

    interface DPayBottomSheetButtonClickListener {
        fun onPrimaryButtonClick(requestCode: Int)

        fun onSecondaryButtonClick(requestCode: Int)
    }

    /** The buttons' listener under the names the card entry step gives it. */
    interface ActionListener : DPayBottomSheetButtonClickListener {
        fun onPrimaryClick(requestCode: Int)

        fun onSecondaryClick(requestCode: Int)

        /**
         * These default bodies forward the button callbacks, so an implementer writes only the two
         * shorter methods.
         */
        override fun onPrimaryButtonClick(requestCode: Int) = onPrimaryClick(requestCode)

        override fun onSecondaryButtonClick(requestCode: Int) = onSecondaryClick(requestCode)
    }
}
