/*
 * Sends analytics events for team share cards shown in a chat. The loaded and clicked trackers
 * first copy a message's ids, card fields and derived button state into the lateinit fields, then
 * pass them to socialFeature.trackEvent inside executeAnalytics. The first useThis overload fills
 * those fields the same way from a message and picks a source tag from the channel kind. The
 * second overload builds its event only from its parameters and never touches the stored fields.
 * Every message-based call overwrites the shared fields, so they always hold the last message
 * tracked.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import o.AttributesTypeDefaults
import common.AttributesValue
import common.ButtonState
import common.CaptionFlag
import common.ChannelUrl
import common.CreationFlow
import common.FlagValue
import common.Label
import common.MessageId
import common.RoundId
import common.RoundStatus
import common.SelectionTag
import common.SenderId
import common.SnapshotId
import common.SocialFeature
import common.SourceTag
import common.SportsName
import common.TeamShareClickedEvent
import common.TeamShareLoadedEvent
import common.TextValue
import common.TourId
import common.UseThisClickedEvent
import common.ViewOffset
import common.executeAnalytics
import common.intOrDefault
import common.orDefault

class TeamShareEventsHelper(
  val socialFeature: SocialFeature,
  val chatChannel: IChatChannel? = null
) {

  /**
   * Fixed at construction; with no chatChannel it stays an empty URL for every event from this
   * instance.
   */
  private val channelUrl: ChannelUrl = ChannelUrl(chatChannel?.channelUrl.orEmpty())

  /**
   * These lateinit fields are written only by setTeamShareMessageProperties, so each public method
   * that reads them must call it first or the read throws UninitializedPropertyAccessException.
   */
  private lateinit var messageId: MessageId

  private lateinit var senderId: SenderId

  private lateinit var isCaption: CaptionFlag

  private lateinit var roundId: RoundId

  private lateinit var tourId: TourId

  private lateinit var snapshotId: SnapshotId

  private lateinit var sportsName: SportsName

  private lateinit var creationFlow: CreationFlow

  private lateinit var roundStatus: RoundStatus

  private lateinit var buttonState: ButtonState

  /**
   * Read once at construction, so later feature changes do not affect button state for this
   * instance.
   */
  private val isGetTeamButtonFeatureEnabled: Boolean = socialFeature.isTeamShareEnabled()

  private fun setTeamShareMessageProperties(
    message: IMessage,
    isExpired: Boolean
  ) {
    messageId = MessageId(message.messageId)
    // -1L is used when the sender id conversion yields null.
    senderId = SenderId(message.senderId.orDefault(-1L)?.toLong() ?: -1L)
    // Throws ClassCastException for any other message type, and the !! below throws when the card
    // is null.
    val teamShareCardMessage = (message as TeamShareCardMessage)
    val teamShareCard = teamShareCardMessage.teamShareCard!!
    buttonState = getButtonState(teamShareCard, isExpired)
    setTeamShareCardProperties(teamShareCardMessage.teamShareCard!!)
  }

  private fun setTeamShareCardProperties(
    card: TeamShareCardModel
  ) {
    // True only when the caption has at least one character.
    isCaption = CaptionFlag(card.caption.isNotEmpty())
    roundId = RoundId(card.match.id)
    // A tour id that intOrDefault cannot turn into an Int becomes -1.
    tourId = TourId(card.match.tour.id.intOrDefault(-1))
    sportsName = SportsName(card.match.site)
    snapshotId = SnapshotId(card.id)
    creationFlow = CreationFlow(card.creationFlow.orEmpty())
    // A missing match status is sent as the UNKNOWN__ raw value.
    roundStatus = RoundStatus(card.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
  }

  // The button is only shown for non-expired cards; it stays active until the match has started.
  private fun getButtonState(
    teamShareCard: TeamShareCardModel,
    isExpired: Boolean
  ): ButtonState {
    // The feature flag also gates the button: when it is off, the state is an empty label even for
    // live cards.
    val matchStatus = MatchStatus.safeValueOf(teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
    return if (!isExpired && isGetTeamButtonFeatureEnabled) {
      when (matchStatus) {
        // UNKNOWN__ counts as active, so a card with no status keeps an active button; a
        // non-expired card in any other status with the feature on gets "disabled".
        MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> {
          ButtonState("active")
        }
        else -> {
          ButtonState("disabled")
        }
      }
    } else {
      ButtonState("")
    }
  }

  fun trackTeamCardLoadedEvent(
    message: IMessage,
    isExpired: Boolean
  ) {
    // The loaded and clicked trackers differ only in the event class they send.
    setTeamShareMessageProperties(message, isExpired)
    executeAnalytics {
      socialFeature.trackEvent(
        TeamShareLoadedEvent(
          channel_url = channelUrl,
          creation_flow = creationFlow,
          is_caption_filled = isCaption,
          message_id = messageId,
          round_id = roundId,
          round_status = roundStatus,
          sender_id = senderId,
          snapshot_id = snapshotId,
          sports_name = sportsName,
          tour_id = tourId,
          user_action = buttonState
        )
      )
    }
  }

  fun trackTeamCardClickedEvent(
    message: IMessage,
    isExpired: Boolean
  ) {
    setTeamShareMessageProperties(message, isExpired)
    executeAnalytics {
      socialFeature.trackEvent(
        TeamShareClickedEvent(
          channel_url = channelUrl,
          creation_flow = creationFlow,
          is_caption_filled = isCaption,
          message_id = messageId,
          round_id = roundId,
          round_status = roundStatus,
          sender_id = senderId,
          snapshot_id = snapshotId,
          sports_name = sportsName,
          tour_id = tourId,
          user_action = buttonState
        )
      )
    }
  }

  fun useThisButtonClickedEvent(
    message: IMessage,
    selection: String
  ) {
    // A null channel falls to "chat_window", like any non-group channel.
    val channelType = if (chatChannel?.isGroupChannel == true) {
      "group_chat_window"
    } else {
      "chat_window"
    }

    // Passes false for isExpired because this event does not send buttonState; the call is needed
    // only to fill the id and card fields.
    setTeamShareMessageProperties(message, false)
    executeAnalytics {
      socialFeature.trackEvent(
        event = UseThisClickedEvent(
          channelUrl = channelUrl,
          tdsUdfCallBack = FlagValue(false),
          deckName = TextValue(value = ""),
          roundId = roundId,
          senderId = senderId,
          snapshotId = snapshotId,
          sportsName = sportsName,
          sourceTag = SourceTag(channelType),
          tourId = tourId,
          selectionTag = SelectionTag(value = selection),
          tgtEntrySize = AttributesTypeDefaults(value = 0),
          initialContestJoin = null,
          contestCategory = null,
          currentBalance = AttributesValue(value = 0),
          entryPrice = null,
          offerId = null,
          contestTemplate = Label(value = ""),
          allotEntries = ViewOffset(value = 0)
        )
      )
    }
  }

  /**
   * For callers that hold only raw ids, not a chat message; it neither reads nor writes the stored
   * fields, so it works before any message has been tracked.
   */
  fun useThisButtonClickedEvent(
    matchId: Int,
    snapshotIdFromFlow: String,
    channelUrlFromFlow: String?,
    senderIdFromFlow: String?,
    site: String,
    tourIdFromFlow: Int,
    selection: String,
    source: String
  ) {
    executeAnalytics {
      socialFeature.trackEvent(
        event = UseThisClickedEvent(
          allotEntries = ViewOffset(value = 0),
          channelUrl = ChannelUrl(value = channelUrlFromFlow.orEmpty()),
          contestTemplate = Label(value = ""),
          currentBalance = AttributesValue(value = 0),
          entryPrice = null,
          initialContestJoin = null,
          offerId = null,
          selectionTag = SelectionTag(value = selection),
          roundId = RoundId(value = matchId),
          deckName = TextValue(value = ""),
          senderId = SenderId(value = senderIdFromFlow?.orDefault(-1L)?.toLong() ?: -1L),
          snapshotId = SnapshotId(value = snapshotIdFromFlow),
          sportsName = SportsName(value = site),
          tgtEntrySize = AttributesTypeDefaults(value = 0),
          tdsUdfCallBack = FlagValue(false),
          tourId = TourId(value = tourIdFromFlow),
          sourceTag = SourceTag(value = source),
          contestCategory = null
        )
      )
    }
  }
}
