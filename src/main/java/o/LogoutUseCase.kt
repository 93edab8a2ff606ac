/*
 * Wraps the logout in a Completable whose action runs on each subscription.
 */
package o

import com.app.dream11.dream11.DreamApplication
import io.reactivex.Completable

/**
 * Logs the user out: the logout is marked pending in the app's config store and the app's logout
 * manager finishes it (drops the stored session), as it finishes one a previous run left pending.
 */
class LogoutUseCase {
    operator fun invoke(): Completable = Completable.fromAction {
        val application = DreamApplication.getInstance()
        // The flag is set before processing, so a logout that does not finish stays pending for a
        // later run.
        application.remoteConfig.putBoolean("logout_pending", true)
        application.logoutHolder.processPendingLogout()
    }
}
