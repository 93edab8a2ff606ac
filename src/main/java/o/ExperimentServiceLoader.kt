/*
 * Chooses an experiment client once, at construction: automator and perf builds get
 * TestBuildExperimentService, other builds get ExperimentService, both with the same device info
 * and HTTP client.
 */
package o

import com.app.dream11.dream11.DreamApplication
import o.BuildConfig as BuildFlags
import sdk.BaseExperimentClient as BaseExperimentService
import sdk.DeviceInfo
import sdk.ExperimentClient as ExperimentService
import sdk.HttpClient

class ExperimentServiceLoader(device: DeviceInfo, httpClient: HttpClient) {
    private val service: BaseExperimentService =
        lazy { DreamApplication.getInstance().getRemoteConfig() }.let {
            if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
                TestBuildExperimentService(device, httpClient)
            } else {
                ExperimentService(device, httpClient)
            }
        }

    init {
        // Starting in init means the client is already running when the constructor returns, so an
        // explicit start call runs service.start a second time.
        start()
    }

    fun start() {
        service.start()
    }

    fun requireService() = service
    fun triggerDoShow() = service.triggerDoShow()
}
