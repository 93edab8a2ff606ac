/*
 * Immutable flow state for the shared team preview: site, tour, match, snapshot and share details,
 * with optional sender, channel and flow, and a query-data flag.
 */
package com.app.dream11.teampreviewnew.flowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

data class SharedTeamPreviewFlowState(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val source: String,
  val snapshotId: String,
  val sharedTime: String,
  val senderId: String? = null,
  val channelUrl: String? = null,
  val flow: String? = null,
  val shouldQueryData: Boolean = true

) :
  FlowState(FlowStates.TEAM_PREVIEW_SHARED_TEAM)
