/*
 * Backs a data-bound prompt to exit a group or continue. Each click goes to the optional handler,
 * and the message is built once from the inviter's name when the model is constructed.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField
import common.ResourceProvider

class ExitOrContinueGroupVM(
  val handler: ExitOrContinueGroupHandler?,
  val resourceProvider: ResourceProvider,
  val invitorId: Int,
  val invitorName: String,
  val status: Boolean
) : BaseObservable() {
  val title = RxObservableField<String>(
      resourceProvider.getString(
          R.string
              .make_inactive_group_message, invitorName
      )
  )
  val exitClick = {
    handler?.onGroupExitClicked()
  }
  val continueClick = {
    handler?.onContinueClicked()
  }
}
