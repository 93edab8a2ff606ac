/*
 * A stored user_id of 0, or no stored value at all, means not registered.
 */
package core

import o.PreferenceStore

/** Whether this install has a registered user: a user id is kept. */
class RegistrationState {
    fun isUserRegistered(): Boolean = PreferenceStore.getInstance().getInt("user_id", 0) != 0
}
