/*
 * Shows a bottom sheet with a message that the user cannot close by back, an outside tap or a
 * swipe, so the code that shows it must also dismiss it. applyArguments stores the title and
 * message through the fragment argument delegates and turns null values into empty strings.
 * onViewCreated then copies the message into the inflated layout.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.FragmentArgumentProvider
import o.FragmentArgs.LoadingBottomSheetArgs
import app.LoadingBottomSheetBinding

class LoadingBottomSheet : BottomSheetDialogFragment() {

    // Values are stored in the fragment's arguments
    private var title: String by FragmentArgumentProvider.argument(this, "title")
    private var message: String by FragmentArgumentProvider.argument(this, "message")

    private lateinit var binding: LoadingBottomSheetBinding

    fun applyArguments(arguments: LoadingBottomSheetArgs) {
        // The ?: fallbacks turn null values into empty strings before they are stored in the
        // non-null String properties.
        title = arguments.title ?: ""
        message = arguments.message ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            this@LoadingBottomSheet.isCancelable = false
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
        binding = LoadingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    private fun updateViews() {
        binding.run {
            messageText.text = this@LoadingBottomSheet.message
        }
    }

}
