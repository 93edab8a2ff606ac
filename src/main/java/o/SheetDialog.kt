package o

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Material's bottom sheet dialog under the name the action sheet casts its dialog to.
 */
typealias SheetDialog = BottomSheetDialog
