/*
 * Wraps a profile's user type in an immutable Data holder.
 */
package shared

import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType

/**
 * A loaded profile, as presenters.UserTypeCallback reads it: the profile's data with its user
 * type (null when the profile gives none).
 */
class ProfileResponse(val data: Data) {
    class Data(val userType: UserType?)
}
