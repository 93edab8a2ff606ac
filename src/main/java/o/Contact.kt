package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * A phone-book contact as stored in the contacts table (columns in the order the DAO reads them), with
 * the app account found for its number, if any. The contact sync (ContactSyncManager) names it
 * ContactItem and its fields by their Kotlin names; the DAO and ContactMapper read the getters.
 */
class Contact @JvmOverloads constructor(
    @get:JvmName("getContactId") var id: Int,
    @get:JvmName("getContactName") var name: String?,
    @get:JvmName("getPhoneNumber") var mobileNumber: String?,
    @get:JvmName("getProfilePic") var photoUri: String?,
    @get:JvmName("getAccountUserId") var dream11Id: Int = 0,
    @get:JvmName("getAccountUserGuid") var userGuid: String? = null,
    @get:JvmName("getAccountLoyaltyLevel") var loyaltyLevel: Int? = null,
    @get:JvmName("getAccountTeamName") var teamName: String? = null,
    @get:JvmName("getAccountUserName") var userFullName: String? = null,
    @get:JvmName("getAccountProfilePic") var imageUrl: String? = null,
    var isFollowing: Boolean = false,
    @get:JvmName("getSocialConnectionStatus") var myConnectionStatus: String? = null
) {
    /** A contact that has an account on the app (as the DAO's registered search has it: a user id above 0). */
    val isSynced: Boolean get() = dream11Id > 0

    fun setConnectionStatus(status: MyConnectionStatus) {
        myConnectionStatus = status.rawValue
        isFollowing = status == MyConnectionStatus.FOLLOWING
    }
}

/** The contact sync's name of the contacts table's row. */
typealias ContactItem = Contact
