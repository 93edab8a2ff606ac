/*
 * On any error, passes an empty user type to the same handler.
 */
package com.app.dream11.chat.presenters

class UserTypeErrorCallback(private val onUserType: (String) -> Unit) :
  Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    onUserType("")
  }
}
