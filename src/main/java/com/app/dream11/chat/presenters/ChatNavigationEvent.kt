package com.app.dream11.chat.presenters

import com.app.dream11.model.FlowState

/**
 * Pairs an id with the flow state to navigate to.
 */
data class ChatNavigationEvent(
  val id: Int,
  val flowState: FlowState
)
