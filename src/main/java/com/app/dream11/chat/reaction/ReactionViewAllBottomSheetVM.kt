/*
 * Holds state for the bottom sheet that lists all reactions. count feeds a formatted title through
 * resourceProvider, and isLoading starts false. onCancelClick forwards to handler and does nothing
 * when it is null.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.ResourceProvider

class ReactionViewAllBottomSheetVM(
    val resourceProvider: ResourceProvider,
    handler: IReactionBottomSheetHandler?,
    val showTabs: Boolean
) : BaseObservable() {

    val count = RxObservableField(0)
    val countText = count.asObservable().map {
        resourceProvider.getString(R.string.reactions_bottom_sheet_title_text, it)
    }.run(::RxObservableField)
    val isLoading = ObservableBoolean(false)

    val onCancelClick: () -> Unit = {
        handler?.onCancelClicked()
    }
}
