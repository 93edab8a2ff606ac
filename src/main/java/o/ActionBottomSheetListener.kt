/*
 * The request code lets one parent tell apart several sheets it has opened.
 */
package o

/**
 * A parent fragment that hears an action sheet's buttons, with the sheet's request code.
 */
interface ActionBottomSheetListener {
    fun onActionClick(requestCode: Int)
}
