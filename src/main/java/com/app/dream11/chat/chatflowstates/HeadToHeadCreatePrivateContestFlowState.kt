/*
 * Stores every value a head-to-head contest creation needs as an extra named after its parameter,
 * under the CREATE_PRIVATE_CONTEST flow state. Nothing is validated or derived here.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Creates a head-to-head private contest on a match already picked (the match picker's flow state
 * carries it); each value is kept as an extra under its own name.
 */
class HeadToHeadCreatePrivateContestFlowState(
    matchId: Int,
    parentChallengeId: Int,
    slug: String?,
    matchName: String?,
    matchStatus: MatchStatus,
    startTime: String?,
    source: String,
    channelUrl: String,
    matchHead2HeadContestSize: Int,
    matchHead2HeadContestName: String?,
    matchHead2HeadContestEntryFee: Double?,
    matchHead2HeadUserGuid: String?,
    matchHead2HeadConnectionStatus: String?,
    matchHead2HeadFirstMessage: String?,
    matchHead2HeadMyUserId: Int,
    matchHead2HeadOppUserId: Int,
    clParentReqAction: String,
    createContestType: String,
    contestCreationType: ContestCreationType
) : FlowState(FlowStates.CREATE_PRIVATE_CONTEST) {
    init {
        // Keys are literal strings, so they must match the reader's names exactly.
        putExtra("matchId", matchId)
        putExtra("parentChallengeId", parentChallengeId)
        putExtra("slug", slug)
        putExtra("matchName", matchName)
        // The status is stored as its raw string, not as the enum.
        putExtra("matchStatus", matchStatus.rawValue)
        putExtra("startTime", startTime)
        putExtra("source", source)
        putExtra("channelUrl", channelUrl)
        putExtra("matchHead2HeadContestSize", matchHead2HeadContestSize)
        putExtra("matchHead2HeadContestName", matchHead2HeadContestName)
        // The entry fee may be null, as may the name, guid, connection status and first message.
        putExtra("matchHead2HeadContestEntryFee", matchHead2HeadContestEntryFee)
        putExtra("matchHead2HeadUserGuid", matchHead2HeadUserGuid)
        putExtra("matchHead2HeadConnectionStatus", matchHead2HeadConnectionStatus)
        putExtra("matchHead2HeadFirstMessage", matchHead2HeadFirstMessage)
        putExtra("matchHead2HeadMyUserId", matchHead2HeadMyUserId)
        putExtra("matchHead2HeadOppUserId", matchHead2HeadOppUserId)
        putExtra("clParentReqAction", clParentReqAction)
        putExtra("createContestType", createContestType)
        // The creation type is stored by enum name; ContestCreationType.valueOf on that string
        // gives it back, and renaming a constant breaks that round trip.
        putExtra("contestCreationType", contestCreationType.name)
    }
}
