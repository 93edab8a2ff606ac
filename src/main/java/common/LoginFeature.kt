package common

import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider

/** The logged-in user's profile hooks that JavaScript triggers after login. */
class LoginFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    fun updateFirebaseAppInstanceId() {
        pushLogsDataHighway("LoginFeature", "updateFirebaseAppInstanceId")
    }

    fun pushCTProfile() {
        pushLogsDataHighway("LoginFeature", "pushCTProfile")
    }
}
