/*
 * Holds observable fields for data binding to watch. The presenter's setProfiles fills profiles
 * and totalCount; chatListSize and findContactVisible stay at 0 and false until something sets
 * them.
 */
package core

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/** The suggested-people band's page model: the profiles shown, the chat list's size and whether find-contacts shows. */
class SuggestedPeopleModel : BaseObservable() {
    val profiles = ObservableField<List<RecommendedProfile>>(emptyList())
    val totalCount = ObservableInt(0)
    val chatListSize = ObservableInt(0)
    val findContactVisible = ObservableBoolean(false)
}
