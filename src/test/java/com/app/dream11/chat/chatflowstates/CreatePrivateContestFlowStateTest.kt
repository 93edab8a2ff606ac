/*
 * Checks how CreatePrivateContestFlowState derives its "startTime" extra from the match start
 * date.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CreatePrivateContestFlowStateTest {
    /**
     * All other constructor arguments stay fixed; only the start date and the fee vary.
     */
    private fun state(start: Date?, fee: Double?) = CreatePrivateContestFlowState(
        7, 11, "cricket", "IND vs AUS", MatchStatus.IN_PROGRESS, start, false, "chat", "group_1",
        4, "Friends", fee, false, true, ContestCreationType.PRIVATE_CONTEST)

    @Test
    fun theStartTimeExtraIsTheMatchStartInIsoUtc() {
        val created = state(Date(1_700_000_000_123L), 25.0)

        // The extra is ISO-8601 in UTC with milliseconds: the epoch value's last three digits,
        // 123, appear as ".123" before the "Z".
        assertEquals("2023-11-14T22:13:20.123Z", created.extras["startTime"])
    }

    @Test
    fun aContestWithoutStartTimeHasNoStartTimeExtra() {
        assertNull(state(null, null).extras["startTime"])
    }
}
