/*
 * Checks the generated binding of the chat team share card. From a TeamShareCardVm built on a
 * model, it fills the team names, the team counts and the tour name, and it switches the card
 * background between two colours when the highlighted variable changes. Each test inflates the
 * layout through DataBindingUtil, casts the result to TeamShareCardBindingImpl, and sets the view
 * model. It then calls executePendingBindings so the views update before the assertions.
 */
package common

import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel.TeamShareMatchModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TeamShareCardBindingTest {
    @Test
    fun theTeamCardShowsItsTeamsAndTourAndTurnsHighlighted() {
        val app = RuntimeEnvironment.getApplication()
        // Two squads, MI with count 6 and CSK with count 5, and a tour named Premier Cup. The
        // fourth squad value is the count the card shows.
        val model = TeamShareCardModel(
            id = "t1",
            match = TeamShareMatchModel(
                startTime = "2030-01-01T10:00:00.000Z",
                squad = listOf(
                    TeamShareMatchModel.TeamShareSquadModel(1, "MI", null, 6),
                    TeamShareMatchModel.TeamShareSquadModel(2, "CSK", null, 5)
                ),
                tour = TeamShareMatchModel.TeamShareTourModel("1", 1, "Premier Cup")
            )
        )
        val vm = TeamShareCardVm(null, model, {}, {}, {}, ResourceProvider(app), true, {}, {})
        val inflated: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.layout_chat_dynamic_team_card, null, false)
        // DataBindingUtil returns the binding typed as ViewDataBinding; the cast gives access to
        // the layout's generated fields.
        val binding = inflated as TeamShareCardBindingImpl

        binding.setViewModel(vm)
        binding.executePendingBindings()
        assertEquals("MI", binding.firstTeamNameView.text.toString())
        assertEquals("CSK", binding.secondTeamNameView.text.toString())
        assertEquals("6", binding.firstTeamCountText.text.toString())
        assertEquals("Premier Cup", binding.tourNameText.text.toString())
        val card = binding.root as CardView
        // cardBackgroundColor is a ColorStateList, so its default colour is compared with the
        // resolved colour resource.
        assertEquals(app.getColor(R.color.team_share_card_background), card.cardBackgroundColor.defaultColor)

        // highlighted is a binding variable separate from the view model, so setting it alone
        // switches the background.
        binding.setHighlighted(true)
        binding.executePendingBindings()
        assertEquals(app.getColor(R.color.team_share_card_highlighted), card.cardBackgroundColor.defaultColor)
    }

    @Test
    fun aCardWithOneSquadShowsThatTeamAndNoSecond() {
        val app = RuntimeEnvironment.getApplication()
        // Only one squad and no tour.
        val model = TeamShareCardModel(id = "t2", match = TeamShareMatchModel(startTime = "2030-01-01T10:00:00.000Z",
            squad = listOf(TeamShareMatchModel.TeamShareSquadModel(1, "MI", null, 6))))
        val vm = TeamShareCardVm(null, model, {}, {}, {}, ResourceProvider(app), true, {}, {})
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app),
            R.layout.layout_chat_dynamic_team_card, null, false) as TeamShareCardBindingImpl

        binding.setViewModel(vm)
        binding.executePendingBindings()
        assertEquals("MI", binding.firstTeamNameView.text.toString())
        assertEquals("6", binding.firstTeamCountText.text.toString())
        // With no second squad, the second team's count shows 0.
        assertEquals("0", binding.secondTeamCountText.text.toString())
    }
}
