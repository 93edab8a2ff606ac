/*
 * Receives the error of a failed user status update and does nothing with it.
 */
package com.app.dream11.chat.presenters

object UserStatusUpdateFailure : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
  }
}
