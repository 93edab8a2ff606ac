/*
 * Binds a DynamicChatContestCardVM, built over a fixed contest card, to the dynamic contest card
 * layout. It checks what the card shows before and after its loading flag is set. The contest name
 * and sport slug show at once. The tour name stays empty until dynamicDataLoading becomes true,
 * and then the tour name and the first shell loader appear. The fetch supplier returns an
 * observable that never emits, so no loaded data replaces these values during the test.
 */
package o

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMatch
import com.app.dream11.chat.models.ChatContestCardMetaInfo
import com.app.dream11.chat.models.ChatContestCardSquad
import com.app.dream11.chat.models.ChatContestCardTour
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM
import com.app.dream11Pro.R
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DynamicChatContestCardBindingTest {
    @Test
    fun theContestCardShowsItsContestAndTeamsAndTheTourOnceTheCardStartsLoading() {
        val app = RuntimeEnvironment.getApplication()
        // The card nests a match that holds a tour, two squads and the contest's meta info. The
        // contest name comes from the meta info, the sport from the match, and the tour name from
        // the tour.
        val card = ChatContestCard(
            ChatContestCardMatch(
                "2030-01-01T10:00:00.000Z", ChatContestCardTour(1, "Premier Cup"), null, 2, "Cricket", 3,
                listOf(ChatContestCardSquad(1, "MI", ""), ChatContestCardSquad(2, "CSK", "")),
                ChatContestCardMetaInfo("c1", null, "Mega Contest", 49.0, "1 Crore", 100, "49", "private", "PAID",
                    false, true, 100.0, false),
                null
            )
        )
        // Apart from the card, the resources and the never-emitting fetch supplier, every argument
        // is a do-nothing lambda or the current Date.
        val vm = DynamicChatContestCardVM(card, {}, { _, _ -> }, Date(), ResourceProvider(app),
            { Observable.never() }, {}, {})
        val inflated: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.layout_chat_dynamic_contest_card, null, false)
        val binding = inflated as DynamicChatContestCardBinding

        binding.setViewModel(vm)
        binding.executePendingBindings()
        assertEquals("Mega Contest", binding.mContestName.text.toString())
        assertEquals("Cricket", binding.mSlugName.text.toString())
        // Before loading starts, the tour name text is empty rather than showing the tour's name.
        assertEquals("", binding.mTourName.text.toString())

        // what the card's fetch does when it starts: the tour name shows, and so do the loaders
        vm.dynamicDataLoading.set(true)
        // Setting the observable flag is enough on its own: a single executePendingBindings
        // applies both the tour name and the loader's visibility.
        binding.executePendingBindings()
        assertEquals("Premier Cup", binding.mTourName.text.toString())
        assertEquals(View.VISIBLE, binding.mShellLoaderOne.root.visibility)
    }
}
