package com.alralin.ui.bottomsheets

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Material's setSkipCollapsed under the name the payment sheets call: when true, a sheet that is
 * dragged down hides at once instead of stopping collapsed.
 */
fun BottomSheetBehavior<*>.InstrumentAction(skipCollapsed: Boolean) {
    this.skipCollapsed = skipCollapsed
}
