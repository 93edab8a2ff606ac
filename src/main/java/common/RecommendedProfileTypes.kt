/*
 * Gathers the recommended-profile contracts: aliases over the o package's response types, the view
 * and tap interfaces, and FollowActionListener, which maps ProfileData.Listener's two callbacks
 * onto its own success and error calls.
 */
package common

import o.ErrorFeatureResponse
import shared.ProfileData

/** The feed's recommended profiles under the names RecommendedProfilePresenter uses (RecommendedProfileMapper builds them). */
typealias RecommendedProfileResponse = o.InviteFriendVisibility

typealias RecommendedProfile = o.SuggestedFriend

/** What the feed's recommended-profile widget shows of a follow's outcome. */
interface RecommendedProfileView {
    fun showWarningMessage(warningMessage: String)

    fun onSuccess(message: String)

    fun onError(error: ErrorInfo)
}

/** A tap on a recommended profile's card or on its action icon. */
interface ProfileItemListener {
    fun onProfileClicked(recommendedProfile: RecommendedProfileItem)

    fun onProfileActionClicked(icon: RecommendedProfileItem)
}

/**
 * Told how a recommended profile's follow ended; it is the follow button's listener
 * (ProfileData.Listener), whose message is a success and whose error is shown by its message.
 */
interface FollowActionListener : ProfileData.Listener {
    fun onWarning(warningMessage: String)

    fun onSuccess(message: String)

    fun onError(error: ErrorInfo)

    /**
     * Any message from the follow button is treated as a success.
     */
    override fun setMessage(message: String) = onSuccess(message)

    override fun onError(error: app.ConnectionError) {
        // Text is taken only when the error is an ErrorFeatureResponse whose data is an
        // ErrorMessage. Any other error, or a null message, is passed on as an ErrorInfo with an
        // empty message.
        val message = ((error as? ErrorFeatureResponse)?.data as? com.app.dream11.model.ErrorMessage)?.message
        onError(ErrorInfo("", message ?: ""))
    }
}

/** The action icon of a recommended profile's card: the feed's cards show none, and no file says what it does. */
object ProfileActions {
    /**
     * Does nothing, so a tap routed here has no effect.
     */
    fun handle(item: RecommendedProfileItem) {
    }
}
