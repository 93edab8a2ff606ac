/*
 * Accepts an error flag and ignores it, doing nothing whatever the value.
 */
package com.app.dream11.chat.presenters

internal object AcceptChannelInvitationCallback : Function1<Boolean, Unit> {
  override fun invoke(isError: Boolean) {
  }
}
