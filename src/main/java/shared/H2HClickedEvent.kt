/*
 * Builds the head-to-head tap event by passing its name and four key-value pairs to
 * ChatWindowEvent. The opponent's id goes under other_user_id, and the two scores are plain Ints,
 * each wrapped in its own parameter class.
 */
package shared

import o.ChatWindowEvent

/** The chat event values that the head-to-head event takes; see o/ChatWindowEvents.kt. */
typealias ChannelUrlParam = o.ChannelUrlParam
typealias OpponentUserIdParam = o.OpponentUserIdParam

class OpponentScoreParam(val value: Int)
class SelfScoreParam(val value: Int)

/**
 * The head-to-head band of a one-to-one chat was tapped. Named, as the chat window's events are,
 * after the class without "Event", with the argument names as keys (o/ChatWindowEvents.kt).
 */
class H2HClickedEvent(
    channelUrl: ChannelUrlParam,
    opponentUserId: OpponentUserIdParam,
    opponentScore: OpponentScoreParam,
    selfScore: SelfScoreParam
) : ChatWindowEvent(
    "H2HClicked",
    "channelUrl" to channelUrl.value,
    "other_user_id" to opponentUserId.value,
    "opponentScore" to opponentScore.value,
    "selfScore" to selfScore.value
)
