/*
 * Backs a data-bound dialog that offers exit, exit-and-block or cancel, and passes each click to
 * the optional handler. If the handler is null, the clicks do nothing.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import common.ResourceProvider

class ExitOrBlockUserVM(
  handler: ExitOrBlockUserHandler?,
  resourceProvider: ResourceProvider,
  invitorName: String,
  blocked: Boolean
) : BaseObservable() {
  /**
   * The message is fixed once, at construction, from the blocked flag, with the inviter's name
   * filled in.
   */
  val description = if (blocked) {
    resourceProvider.getString(R.string.blocked_user_message, invitorName)
  } else {
    resourceProvider.getString(R.string.unblocked_user_message, invitorName)
  }
  val exitClicked = {
    handler?.onExitClicked()
  }
  val exitAndBlockClicked = {
    handler?.onExitBlockClicked()
  }
  val cancelClicked = {
    handler?.onCancelClicked()
  }

  interface ExitOrBlockUserHandler {

    fun onExitClicked()

    fun onExitBlockClicked()

    fun onCancelClicked()
  }
}
