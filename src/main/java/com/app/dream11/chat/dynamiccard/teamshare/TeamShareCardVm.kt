/*
 * Backs a chat card that shows a shared team and its match, with each display field taken from the
 * shared TeamShareCardModel until fetched match data arrives in matchData. Every RxObservableField
 * maps matchData's observable and uses startWith to emit the model-based value first, so the card
 * can render before any fetch completes. Touch events and the get-team click are forwarded to the
 * constructor callbacks. Attaching the card calls onAttached and then fetchDynamicData, and
 * fetchDataOp is handed to DynamicChatCardVm.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.R
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import o.DateParser
import o.PreviewPlayerLookup
import o.ResourceProvider
import io.reactivex.disposables.Disposable
import java.util.Date

data class TeamShareCardVm(
  val message: String?,
  val teamShareCardModel: TeamShareCardModel,
  val onTeamCardClicked: (TeamShareCardModel) -> Unit,
  val onGetTeamClicked: (TeamShareCardModel) -> Unit,
  val fetchDataOp: (DynamicChatCardVm) -> Unit,
  val resourceProvider: ResourceProvider,
  val isTeamShareInChatEnabled: Boolean,
  val onCardLongClicked: (MotionEvent) -> Unit,
  val onCardDoubleTapped: (MotionEvent) -> Unit,
) : DynamicChatCardVm(fetchDataOp) {
  /**
   * Built from the model's uniCode, so a uniCode of "X1" gives "X1 | ", which
   * teamShareCaptionMessage strips from the message.
   */
  private val messagePrefixPattern = "${teamShareCardModel.uniCode} | "

  var disposable: Disposable? = null

  val matchData = RxObservableField<DynamicTeamShareChatCardQuery.Data>(null)
  val onGetTeamClickedListener = { onGetTeamClicked(teamShareCardModel) }
  /**
   * A missing model status is read as "UNKNOWN__", which getIsPreRLFromStatus counts as
   * pre-round-lock, so the card starts in that state.
   */
  val isPreRoundLock = RxObservableField(
      matchData.asObservable()
        .map { getIsPreRLFromStatus(it.match?.status) }
        .startWith(
          getIsPreRLFromStatus(
            MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")
          )
        )
  )
  val timeUntilRoundLock = RxObservableField(
      matchData.asObservable()
        .map {
          // When the fetched match has no startTime, the model's startTime is parsed with the same
          // UTC timestamp pattern that startWith uses.
          it.match?.startTime ?: Date(DateParser.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            teamShareCardModel.match.startTime))
        }
        .startWith(
          Date(DateParser.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            teamShareCardModel.match.startTime))
        )
  )
  val firstTeamShortName = RxObservableField(
      matchData.asObservable()
        .map {
              // Falls back to the shared model's first squad when fetched data lacks it; a
              // missing squad gives an empty name.
              it.match?.squads?.getOrNull(0)?.shortName ?:
              teamShareCardModel.match.squad.getOrNull(0)
                ?.shortName ?: ""
        }
        .startWith(
          teamShareCardModel.match.squad.getOrNull(0)
            ?.shortName ?: ""
        )
  )
  val secondTeamShortName = RxObservableField(
    matchData.asObservable()
      .map {
        // Same fallback chain as firstTeamShortName, but for index 1, so a shared match with only
        // one squad shows an empty second name.
        it.match?.squads?.getOrNull(1)?.shortName ?:
        teamShareCardModel.match.squad.getOrNull(1)
          ?.shortName ?: ""
      }
      .startWith(
        teamShareCardModel.match.squad.getOrNull(1)
          ?.shortName ?: ""
      )
  )
  val tourName = RxObservableField(
    matchData.asObservable()
      .map { it.match?.tour?.name ?: teamShareCardModel.match.tour.name }
      .startWith(
        teamShareCardModel.match.tour.name
      )
  )
  /**
   * The default applies only when the argument is omitted; an explicit null, like any status other
   * than these four, falls to the empty string.
   */
  private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__): String {
    return when (status) {
      MatchStatus.IN_PROGRESS -> {
        resourceProvider.getString(R.string.in_progress)
      }
      MatchStatus.WAITING_FOR_REVIEW -> {
        resourceProvider.getString(R.string.waiting_for_review)
      }
      MatchStatus.ABANDONED -> {
        resourceProvider.getString(R.string.match_abandoned)
      }
      MatchStatus.COMPLETED -> {
        resourceProvider.getString(R.string.completed_match)
      }
      else -> {
        ""
      }
    }
  }

  /**
   * Only ABANDONED gets the cancelled colour; every other status, null included, gets the active
   * colour.
   */
  private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__): Int {
    return if (status == MatchStatus.ABANDONED) {
      resourceProvider.getColor(R.color.match_status_cancelled)
    } else {
      resourceProvider.getColor(R.color.match_status_active)
    }
  }

  /**
   * An explicit null from fetched data returns false, while a null model status becomes UNKNOWN__
   * before this call and returns true.
   */
  private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__): Boolean {
     return status == MatchStatus.UP_COMING ||
       status == MatchStatus.NOT_STARTED ||
       status == MatchStatus.UNKNOWN__
  }
  val matchStatusInText = RxObservableField(
    matchData.asObservable()
      .map {
        getMatchStatusInText(it.match?.status)
      }
      .startWith(
        getMatchStatusInText(
          MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")
        )
      )
  )

  val matchStatusTextColor = RxObservableField(
    matchData.asObservable()
      .map {
        getMatchStatusTextColor(it.match?.status)
      }
      .startWith(
        getMatchStatusTextColor(
          MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
  )

  // Message text without the leading "<uniCode> | " part
  val teamShareCaptionMessage = if (message != null) {
    // If the message does not start with the prefix, removePrefix returns it unchanged.
    message.removePrefix(messagePrefixPattern)
  } else null

  val viewLongPressListener =
    object : IMessageViewTouchListener {
      override fun onMessageLongPressed(event: MotionEvent) {
        onCardLongClicked(event)
      }

      override fun onMessageDoubleTapped(event: MotionEvent) {
        onCardDoubleTapped(event)
      }
      // A single tap ignores the event and passes the whole model to onTeamCardClicked.
      override fun onMessageSingleClicked(event: MotionEvent) {
        onTeamCardClicked(teamShareCardModel)
      }
    }

  // Filled from the shared team's roles the first time it is read while empty
  /** The card's attach to the window marks it attached and fetches its live data; a detach marks it detached. */
  val onDynamicCardAttachedListener: (Boolean) -> Unit = { attached ->
    if (attached) {
      // onAttached runs before fetchDynamicData, so the card is already marked attached when the
      // fetch starts.
      onAttached()
      fetchDynamicData()
    } else {
      onDetached()
    }
  }

  /**
   * The getter checks isEmpty on every read, so a model with no roles rebuilds an empty map each
   * time. Keys are roleId, so duplicate role ids keep only the last entry. The squad id falls back
   * to 0 when there is no first squad.
   */
  var specialPlayerListMap: LinkedHashMap<Int, PreviewPlayerInfo> = linkedMapOf()
    get() {
      if (field.isEmpty()) {
        field =
          LinkedHashMap<Int, PreviewPlayerInfo>().apply {
            teamShareCardModel
              .role.forEach { r ->
              this[r.roleId] = PreviewPlayerLookup.getPreviewPlayerInfo(
                r,
                teamShareCardModel.match.squad.getOrNull(0)?.id ?: 0)
            }
          }
      }
      return field
    }
  /**
   * Starts empty; once data arrives, a missing points value becomes the text "null" through
   * Kotlin's nullable toString.
   */
  val sharedTeamPoints = RxObservableField(
      matchData.asObservable()
        .map { it.match?.sharedTeam?.points.toString() }
        .startWith("")
  )
}
