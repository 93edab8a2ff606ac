/*
 * Reads the user type name from a profile response and passes it to the handler, or an empty
 * string when the type is absent.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType
import shared.ProfileResponse

class UserTypeCallback(private val onUserType: (String) -> Unit) :
  Function1<ProfileResponse, Unit> {
  override fun invoke(it: ProfileResponse) {
    onUserType(it.data.userType?.name ?: "")
  }
}
