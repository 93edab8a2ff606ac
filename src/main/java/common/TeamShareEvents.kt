package common

import o.ChatWindowEvent
import o.TeamCardLoaded
import o.TrackableEvent
import o.TypedChatEvent

// The team-share card's analytics events (TeamShareEventsHelper) and their values. The loaded event
// is the built o.TeamCardLoaded; the clicked event takes the same keys under its own name, and the
// use-this event follows o/ChatWindowEvents.kt's convention (the class name without "Event", the
// argument names as keys). Null values are left out.

class ChannelUrl(val value: String)
class CreationFlow(val value: String)
class CaptionFlag(val value: Boolean)
class MessageId(val value: Long)
class RoundId(val value: Int)
class RoundStatus(val value: String)
class SenderId(val value: Long)
class SnapshotId(val value: String)
class SportsName(val value: String)
class TourId(val value: Int)
class ButtonState(val value: String)
class FlagValue(val value: Boolean)
class TextValue(val value: String)
class SourceTag(val value: String)
class SelectionTag(val value: String)
class AttributesValue(val value: Int)
class Label(val value: String)
class ViewOffset(val value: Int)

class TeamShareLoadedEvent(
    channel_url: ChannelUrl, creation_flow: CreationFlow, is_caption_filled: CaptionFlag, message_id: MessageId,
    round_id: RoundId, round_status: RoundStatus, sender_id: SenderId, snapshot_id: SnapshotId,
    sports_name: SportsName, tour_id: TourId, user_action: ButtonState
) : TrackableEvent by TypedChatEvent(
    TeamCardLoaded(
        o.ChannelUrl(channel_url.value), o.CreationFlow(creation_flow.value), o.IsCaption(is_caption_filled.value),
        o.MessageId(message_id.value.toString()), o.RoundId(round_id.value), o.RoundStatus(round_status.value),
        o.SenderId(sender_id.value.toString()), o.SnapshotId(snapshot_id.value), o.SportsName(sports_name.value),
        o.TourId(tour_id.value), o.UseThisTeamButtonStates(user_action.value)
    )
)

class TeamShareClickedEvent(
    channel_url: ChannelUrl, creation_flow: CreationFlow, is_caption_filled: CaptionFlag, message_id: MessageId,
    round_id: RoundId, round_status: RoundStatus, sender_id: SenderId, snapshot_id: SnapshotId,
    sports_name: SportsName, tour_id: TourId, user_action: ButtonState
) : ChatWindowEvent(
    "TeamShareClicked",
    "channelUrl" to channel_url.value, "creationFlow" to creation_flow.value, "isCaption" to is_caption_filled.value,
    "message_id" to message_id.value, "roundId" to round_id.value, "roundStatus" to round_status.value,
    "senderId" to sender_id.value, "snapshotId" to snapshot_id.value, "sportsName" to sports_name.value,
    "tourId" to tour_id.value, "useThisTeambuttonStates" to user_action.value
)

class UseThisClickedEvent(
    channelUrl: ChannelUrl, tdsUdfCallBack: FlagValue, deckName: TextValue, roundId: RoundId, senderId: SenderId,
    snapshotId: SnapshotId, sportsName: SportsName, sourceTag: SourceTag, tourId: TourId, selectionTag: SelectionTag,
    tgtEntrySize: o.AttributesTypeDefaults, initialContestJoin: FlagValue?, contestCategory: TextValue?,
    currentBalance: AttributesValue, entryPrice: AttributesValue?, offerId: TextValue?, contestTemplate: Label,
    allotEntries: ViewOffset
) : ChatWindowEvent(
    "UseThisClicked",
    "channelUrl" to channelUrl.value, "tdsUdfCallBack" to tdsUdfCallBack.value, "deckName" to deckName.value,
    "roundId" to roundId.value, "senderId" to senderId.value, "snapshotId" to snapshotId.value,
    "sportsName" to sportsName.value, "sourceTag" to sourceTag.value, "tourId" to tourId.value,
    "selectionTag" to selectionTag.value, "tgtEntrySize" to tgtEntrySize.value,
    "initialContestJoin" to initialContestJoin?.value, "contestCategory" to contestCategory?.value,
    "currentBalance" to currentBalance.value, "entryPrice" to entryPrice?.value, "offerId" to offerId?.value,
    "contestTemplate" to contestTemplate.value, "allotEntries" to allotEntries.value
)

/** Sends analytics off the calling thread; a failure is logged, not thrown (o.runBlockForResult). */
fun executeAnalytics(block: () -> Unit) {
    o.runBlockForResult(block)
}

/** The text as a number, or the default when it is none. */
fun String.intOrDefault(default: Int): Int = toIntOrNull() ?: default

/** The text as a number, or the default when it is missing or none. */
fun String?.orDefault(default: Long): Long = this?.toLongOrNull() ?: default
