/*
 * Holds the suggested-people data the band's presenter loads. RecommendedProfilesData.from turns a
 * query result into profiles, each wrapping its connection status in a StatusProvider and a
 * Connection for the view to read. The status label is computed from the status on every read, so
 * a null status gives a null label.
 */
package core

import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.social.SocialHelper

/** One suggested person: the user's ids, name, picture and how the signed-in user is connected to them. */
class RecommendedProfile(
    private val userId: Int,
    private val profileId: String?,
    private val displayName: String?,
    private val profileImage: String?,
    private val statusProvider: StatusProvider,
) {
    fun getUserId(): Int = userId
    fun getProfileId(): String? = profileId
    fun getDisplayName(): String? = displayName
    fun getProfileImage(): String? = profileImage
    fun getStatusProvider(): StatusProvider = statusProvider

    class StatusProvider(private val connection: Connection) {
        fun getConnection(): Connection = connection
    }

    /** The connection status and its label (SocialHelper's text for it). */
    class Connection(val connectionStatus: SocialHelper.ConnectionStatus?) {
        val statusText: String? get() = connectionStatus?.getText()
    }
}

/** A page of suggested people and how many there are in all. */
class RecommendedProfilesData(val profiles: List<RecommendedProfile>, val totalCount: Int) {
    companion object {
        /** Maps the GetRecommendedProfile query's users (GRecommendedProfile's edges) to profiles. */
        @JvmStatic
        fun from(data: GetRecommendedProfileQuery.Data): RecommendedProfilesData {
            // If recommendedUsers, its fragments or the profile fragment is absent, users is null;
            // that yields an empty list and a total of 0.
            val users = data.recommendedUsers?.fragments?.gRecommendedProfile
            val profiles = users?.edges.orEmpty().map { edge ->
                RecommendedProfile(
                    edge.id,
                    edge.userGuid,
                    edge.teamName,
                    edge.profilePic?.firstOrNull()?.src,
                    RecommendedProfile.StatusProvider(
                        RecommendedProfile.Connection(edge.connectionStatus?.let { SocialHelper.toConnectionStatus(it) }),
                    ),
                )
            }
            // A missing totalCount falls back to this page's size, so three edges with no total
            // give a count of 3.
            return RecommendedProfilesData(profiles, users?.totalCount ?: profiles.size)
        }
    }
}
