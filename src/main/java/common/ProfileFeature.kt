/*
 * Wraps two social API calls: reading a user's type, and unblocking and following a user by guid.
 * socialApi is a getter, so each call builds a new ApiProvider.
 */
package common

import com.app.dream11.core.service.ApiProvider
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import io.reactivex.Observable
import shared.ProfileResponse
import shared.ServiceProvider

/**
 * The profile feature: a user's profile (its kind) and unblock-and-follow, on the social GraphQL
 * service; its feature updates are posted by whoever changes a profile relationship.
 */
class ProfileFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    private val socialApi get() = ApiProvider().getSocialApi()

    /** The user's profile; the kind that the service gives maps by name (an unknown one to UNKNOWN). */
    fun getUserProfile(userId: Int, forceRefresh: Boolean): Observable<ProfileResponse> =
        socialApi.fetchUserType(userId).map { data ->
            val name = data.user.userType?.rawValue
            // Matches the service's raw value against the enum constant names exactly, so a null
            // type, or a value that differs from a name only in case, gives UNKNOWN.
            ProfileResponse(ProfileResponse.Data(UserType.values().firstOrNull { it.name == name } ?: UserType.UNKNOWN))
        }

    fun unblockAndFollow(userGuid: String): Observable<UnblockAndFollowMutation.Data> =
        socialApi.unblockAndFollow(userGuid)
}
