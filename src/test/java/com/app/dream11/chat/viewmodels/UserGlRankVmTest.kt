/*
 * Checks the text and arrow helpers of the group-leaderboard rank item model, plus its empty-state
 * click. The model is built as TYPE_ITEM with 12, 3 and 0, and the 12 is the count shown in the
 * View all label. Its handler ignores leaderboard requests and records the source of each
 * multi-tour start.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserGlRankVmTest {
    private val requests = mutableListOf<UserGlRankVm.Handler.ViewALLSource>()
    private val vm = UserGlRankVm(object : UserGlRankVm.Handler {
        override fun onGroupLeaderboardRequested(source: String, rank: Int?, status: String?, tourId: Int,
                                                 rankChange: RankChange?, position: Int, rsId: Int?) = Unit

        override fun startMultiTour(viewALLSource: UserGlRankVm.Handler.ViewALLSource) {
            requests.add(viewALLSource)
        }
    }, ResourceProvider(RuntimeEnvironment.getApplication()), UserGlRankVm.TYPE.TYPE_ITEM, 12, 3, 0)

    @Test
    fun aRankIsPrefixedAndGroupedAndAMissingRankShowsNothing() {
        // Ranks get a # prefix and thousands grouping, so 12345 becomes "Rank #12,345"; a null
        // rank gives an empty string.
        assertEquals("Rank #12,345", vm.getRank(12345))
        assertEquals("", vm.getRank(null))
        assertEquals("View all (12)", vm.getViewAllText())
    }

    @Test
    fun onlyARealChangeShowsAnArrowAndAFlatOneDrawsTheBar() {
        // NONE hides the arrow and DEC shows it; a null change turns the arrow by 180 degrees.
        assertEquals(false, vm.getRankArrowVisibility(RankChange.NONE))
        assertEquals(true, vm.getRankArrowVisibility(RankChange.DEC))
        assertEquals(180, vm.getRankArrowAngle(null))
        // A flat change draws the rectangle bar and INC draws the up arrow; shadowOf reports which
        // resource each drawable came from.
        assertEquals(R.drawable.ic_rectangle, shadowOf(vm.getRankArrow(RankChange.NONE)).createdFromResId)
        assertEquals(R.drawable.ic_vector_up, shadowOf(vm.getRankArrow(RankChange.INC)).createdFromResId)

        // The empty-state click asks the handler for multi-tour with the EMPTY_STATE source, and
        // nothing else is recorded.
        vm.onEmptyStateClicked()
        assertEquals(listOf(UserGlRankVm.Handler.ViewALLSource.EMPTY_STATE), requests)
    }
}
