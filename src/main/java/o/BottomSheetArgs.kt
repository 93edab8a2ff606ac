/*
 * A namespace object holding one data class. ActionArgs gets equals, hashCode, copy and componentN
 * functions from its constructor, and every one of its text and list fields may be null.
 */
package o

import com.alralin.ui.ActionMode

/**
 * What a caller passes to the action sheet before showing it.
 */
object BottomSheetArgs {

    data class ActionArgs(
        val requestCode: Int,
        val mode: ActionMode,
        val imageUrl: String?,
        val headerText: String?,
        val longMessages: ArrayList<String>?,
        val descriptionPointers: ArrayList<String>?,
        val infoLink: String?,
        val infoLinkText: String?,
        val primaryText: String?,
        val secondaryText: String?
    )
}
