/*
 * Tells the parent fragment each time this sheet is dismissed, if that parent implements
 * BottomSheetDismissListener; a sheet with no parent fragment tells no one.
 */
package com.alralin.ui

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import support.BottomSheetDismissListener

/**
 * The payment SDK's bottom sheets; a parent fragment that listens hears when one closes.
 */
open class BaseBottomSheet : BottomSheetDialogFragment() {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? BottomSheetDismissListener)?.onDismissed(this)
    }
}
