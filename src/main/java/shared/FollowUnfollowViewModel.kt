/*
 * Relays the base view model's button clicks to a Callback as this subclass and exposes two base
 * fields under getter names. Relay is created as a constructor argument, before this object
 * exists, so it forwards the view model the base passes it, cast to this class.
 */
package shared

import common.FollowUnFollowVM

/**
 * The follow button's page as FollowUnfollowPresenter drives it: the follow button's view model
 * (component_follow_button's binding shows it) under the presenter's member names, with the invite
 * code it is given.
 */
class FollowUnfollowViewModel(callback: Callback) : FollowUnFollowVM(Relay(callback)) {

    interface Callback {
        fun handleFollowUnfollow(followUnFollowVM: FollowUnfollowViewModel)
    }

    private class Relay(private val callback: Callback) : Listener {
        override fun onFollowButtonClicked(vm: FollowUnFollowVM) = callback.handleFollowUnfollow(vm as FollowUnfollowViewModel)
    }

    private var inviteCode: String = ""

    fun getConnectionStatusField() = connectionStatus

    fun isPrimaryButtonField() = isPrimaryButton

    fun setInviteCode(inviteCode: String) {
        this.inviteCode = inviteCode
    }
}
