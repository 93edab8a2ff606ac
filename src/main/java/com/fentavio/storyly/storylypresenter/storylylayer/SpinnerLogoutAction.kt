/*
 * Sets the controller's logout-pending flag first, then invokes the callback it returns, so that
 * callback already sees the flag set.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LogoutController

class SpinnerLogoutAction(val spinner: LogoutController) : () -> Unit {

    override fun invoke() {
        spinner.isLogoutPending = true
        spinner.logoutCallback().invoke()
    }
}
