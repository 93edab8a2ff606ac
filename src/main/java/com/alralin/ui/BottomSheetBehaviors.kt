package com.alralin.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Material's setSkipCollapsed under the name the payment sheets call: when true, a sheet that is
 * dragged down hides at once instead of stopping collapsed.
 */
fun BottomSheetBehavior<*>.InstrumentAction(skipCollapsed: Boolean) {
    this.skipCollapsed = skipCollapsed
}

/**
 * Material's setState under the name the action sheet calls, e.g. STATE_EXPANDED.
 */
fun BottomSheetBehavior<*>.toString(state: Int) {
    this.state = state
}
