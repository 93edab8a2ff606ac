/*
 * Checks the head-to-head score band model. Its background and score colours follow whoever leads,
 * and a tap passes the scores and team names on to the interaction. The model is built with app
 * resources, an interaction that records each call's four arguments into clicks, and true as its
 * last argument.
 */
package com.app.dream11.chat.viewmodels

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import org.robolectric.RuntimeEnvironment
import com.app.dream11Pro.R
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H2hBannerVmTest {
    private val context = RuntimeEnvironment.getApplication()
    private val clicks = mutableListOf<List<Any>>()
    private val vm = H2hBannerVm(ResourceProvider(context), object : H2hBannerVm.H2HInteraction {
        override fun onH2HClicked(selfScore: Int, opponentScore: Int, selfTeamName: String, opponentTeamName: String) {
            clicks.add(listOf(selfScore, opponentScore, selfTeamName, opponentTeamName))
        }
    }, true)
    /**
     * Stands in for a bound view: each derived field gets this listener before the scores change,
     * just as a layout binding would attach one.
     */
    private val bound = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = Unit
    }

    @Test
    fun theBandFollowsWhoLeadsAndATieIsGreenOnBothSides() {
        listOf(vm.background, vm.selfScoreFontColor, vm.opponentScoreFontColor, vm.isOpponentWinning)
            .forEach { it.addOnPropertyChangedCallback(bound) }
        val green = ContextCompat.getColor(context, R.color.green)
        val grey = ContextCompat.getColor(context, R.color.grey)

        // Opponent 5 against self 3 means the opponent leads, which gives the other-win
        // background, green for the opponent and grey for self.
        vm.opponentScore.set(5)
        vm.selfScore.set(3)
        assertEquals(R.drawable.h2h_score_other_win_bg, vm.background.get())
        assertEquals(true, vm.isOpponentWinning.get())
        assertEquals(grey, vm.selfScoreFontColor.get())
        assertEquals(green, vm.opponentScoreFontColor.get())

        // Raising self to 5 makes a 5–5 tie, which gives the tie background and green on both
        // sides.
        vm.selfScore.set(5)
        assertEquals(R.drawable.h2h_score_tie_bg, vm.background.get())
        assertEquals(green, vm.selfScoreFontColor.get())
        assertEquals(green, vm.opponentScoreFontColor.get())
    }

    @Test
    fun aClickHandsOnTheScoresAndNames() {
        vm.selfScore.set(7)
        vm.opponentScore.set(2)
        vm.selfTeamName.set("Strikers")
        // The null opponent name reaches the interaction as an empty string, as the expected list
        // shows.
        vm.opponentTeamName.set(null)

        vm.onH2HClicked()

        // Exactly one call is recorded, with scores 7 and 2 in self-then-opponent order followed
        // by the names.
        assertEquals(listOf(listOf(7, 2, "Strikers", "")), clicks)
    }
}
