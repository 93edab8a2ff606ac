package com.alralin.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The payment SDK's bottom sheets.
 */
open class BaseBottomSheet : BottomSheetDialogFragment()
