/*
 * Receives the data of a successful user status update and does nothing with it.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

object UserStatusUpdateSuccess : (UpdateUserStatusMutation.Data) -> Unit {
  override fun invoke(data: UpdateUserStatusMutation.Data) {}
}
