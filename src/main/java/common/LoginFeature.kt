/*
 * Post-login hooks that only log their own name to the data highway, plus the profile from
 * LoginApi.me and the login variant from remote config.
 */
package common

import com.app.dream11.core.service.LoginApi
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import shared.ServiceProvider

/** The logged-in user's profile hooks that JavaScript triggers after login. */
class LoginFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    fun updateFirebaseAppInstanceId() {
        // Logs the hook's name and does nothing else.
        pushLogsDataHighway("LoginFeature", "updateFirebaseAppInstanceId")
    }

    fun pushCTProfile() {
        pushLogsDataHighway("LoginFeature", "pushCTProfile")
    }

    /** The signed-in user's profile (MeQuery), which tells whether their number is verified. */
    fun getAppConfigObservable(): Observable<MeQuery.Data> = LoginApi.me()

    /** The login flow's variant that the login events report (the remote setting login_variant). */
    fun getVariant(): String = serviceProvider.appService.fetchRemoteConfigString("login_variant") ?: ""

    /**
     * Same value as getVariant under another name.
     */
    fun getVariantName(): String = getVariant()
}
