/*
 * Wraps profile-holder arguments in a FlowState: the constructor writes each value into extras,
 * the getters read some back with defaults, and fromFlowState rebuilds this type from any
 * FlowState carrying the same keys.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

class ProfileHolderFlowState(
  userId: Int?,
  guid: String = "",
  source: String,
  oldTeamName: String = "",
  action: String = "",
  isBadgesFlow: Boolean = false
) : FlowState(FlowStates.PROFILE_HOLDER) {

  /**
   * Three-argument form sets team name and action to empty strings and the badges flag to false.
   */
  constructor(userId: Int?, guid: String = "", source: String) : this(userId, guid, source, "", "", false)

  init {
    putExtra("userId", userId)
    putExtra("guuid", guid)
    putExtra(AppConstants.SOURCE, source)
    putExtra("teamName", oldTeamName)
    putExtra("action", action)
    putExtra("isBadgesFlow", isBadgesFlow)
  }

  val userId: Int
    get() = getInt("userId", 0)

  /**
   * Reads the same "guuid" key that init writes, so both must change together.
   */
  val guid: String
    get() = getString("guuid", "")

  val source: String
    get() = getString(AppConstants.SOURCE, "")

  @Suppress("LongParameterList")
  companion object {

    fun fromFlowState(f: FlowState): ProfileHolderFlowState {
      // An existing instance is returned unchanged; otherwise its extras are copied into a new
      // one, with missing strings becoming empty and a missing badges flag false.
      return when (f) {
        is ProfileHolderFlowState -> f
        else -> {
          val userId = f.getInt("userId")
          val guid = f.getString("guuid")
          val source = f.getString(AppConstants.SOURCE)
          val teamName = f.getString("teamName")
          val action = f.getString("action")
          val isBadgesFlow = f.getBoolean("isBadgesFlow", false)
          ProfileHolderFlowState(
            userId,
            guid.orEmpty(),
            source.orEmpty(),
            teamName.orEmpty(),
            action.orEmpty(),
            isBadgesFlow
          )
        }
      }
    }
  }
}
