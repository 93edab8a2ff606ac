/*
 * Builds a new React Native host on each attach call and stores it in the application's
 * reactApplication field, replacing any earlier one; the object keeps no state of its own.
 */
package common

import com.app.dream11.dream11.DreamApplication
import io.reactivex.rxjava3.subjects.PublishSubject
import o.ReactActivityHolder
import o.ReactPackageList

/**
 * Gives the application its React Native host on first use, through ReactActivityHolder: the
 * autolinked library packages, the app's own native modules and view managers, and CodePush,
 * whose bundle the host loads.
 */
object ReactApplicationInitializer {

    @JvmStatic
    fun attach(application: DreamApplication) {
        // The version name of the app's own installed package goes to the host, and a missing
        // version name becomes an empty string.
        val appVersion = application.packageManager
            .getPackageInfo(application.packageName, 0).versionName ?: ""
        application.reactApplication = ReactActivityHolder.createHost(
            application,
            ReactPackageList.APP_MODULES,
            ReactPackageList.APP_VIEW_MANAGERS,
            appVersion,
            false,
            true,
            PublishSubject.create(),
        )
    }
}
