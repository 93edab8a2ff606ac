/*
 * Keeps an ordered list of flow states and builds a new ChatReactionListingFragment for a page
 * when the pager asks. Only the current page is resumed; the others stay started.
 */
package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.dream11.chat.reaction.ChatReactionListingFragment
import com.app.dream11.model.FlowState

/** The who-reacted sheet's pages: a list of the users who reacted for each flow state given. */
class ReactionTabsAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val flowStates = ArrayList<FlowState>()

    fun addFlowState(flowState: FlowState, index: Int) {
        // An index past the end is clamped so the item is appended: with 2 pages, index 5 inserts
        // at 2. A negative index is not clamped.
        flowStates.add(index.coerceAtMost(flowStates.size), flowState)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = flowStates.size

    override fun getItem(position: Int): Fragment =
        ChatReactionListingFragment().apply { setFlowState(flowStates[position]) }
}
