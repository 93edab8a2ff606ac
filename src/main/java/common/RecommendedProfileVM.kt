/*
 * Backs the widget's data binding. The list and both flags are observable, so bound views update
 * when setProfiles or setDataAvailable change them. The two button handlers only forward to the
 * Callback.
 */
package common

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.DreamRecyclerView

/**
 * The feed's recommended-profile widget (RecommendedProfilePresenter): the profiles it shows,
 * whether there are any to show, whether "View all" shows, and whether the cards offer their
 * follow button (the social features are on); its list's scrolling and its buttons go to the
 * presenter.
 */
class RecommendedProfileVM(
    private val callback: Callback,
    val scrollListener: DreamRecyclerView.ScrollListener,
    val isSocialEnabled: Boolean
) : PageViewModel() {

    interface Callback {
        fun onViewAllClicked()

        fun onCloseClicked()
    }

    private val profileItems = ObservableArrayList<RecommendedProfileItem>()
    /**
     * Starts false and is never set here. Callers change it through the ObservableBoolean that
     * getViewAllVisible returns.
     */
    private val viewAllVisible = ObservableBoolean(false)
    /**
     * Starts true, so the widget counts as having data until setDataAvailable(false) is called.
     */
    val dataAvailable = ObservableBoolean(true)

    fun getProfiles(): ObservableArrayList<RecommendedProfileItem> = profileItems

    /**
     * Clearing first replaces the list instead of appending to it. Bound observers see one removal
     * and then one insertion of the whole new list.
     */
    fun setProfiles(profiles: List<RecommendedProfileItem>) {
        profileItems.clear()
        profileItems.addAll(profiles)
    }

    fun setDataAvailable(available: Boolean) = dataAvailable.set(available)

    fun getViewAllVisible(): ObservableBoolean = viewAllVisible

    fun onViewAllClicked() = callback.onViewAllClicked()

    fun onCloseClicked() = callback.onCloseClicked()
}
