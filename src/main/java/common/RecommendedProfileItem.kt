/*
 * Holds one card's display data and passes its two taps, on the card and on its action icon, to
 * the shared ProfileItemListener with the card itself as the argument.
 */
package common

import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * One card of the feed's recommended-profile widget (RecommendedProfilePresenter.setProfiles): the
 * person's name, type, score text, team, picture and badge, the follow button's data, the reason
 * line, and the card's place; taps go to the listener.
 */
class RecommendedProfileItem(
    private val userId: Int,
    val name: String?,
    val userType: UserType?,
    val title: String?,
    val teamName: String?,
    val imageUrl: String,
    val badgeUrl: String,
    private val listener: ProfileItemListener,
    private val followButton: FollowButtonModel,
    val subtitle: String?,
    val countText: String,
    val description: String,
    val eventName: String,
    val isReloaded: Boolean,
    val index: Int
) {
    /**
     * userId and followButton are private constructor properties, so these explicit getters are
     * the only way to read them.
     */
    fun getUserId(): Int = userId

    fun getFollowButton(): FollowButtonModel = followButton

    /**
     * The listener gets this very item, so it can read the tapped card's user id or index.
     */
    fun onClick() = listener.onProfileClicked(this)

    fun onActionClick() = listener.onProfileActionClicked(this)
}
