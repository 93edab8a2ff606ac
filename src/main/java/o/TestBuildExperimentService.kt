/*
 * Runs the normal data source setup. Then, only when the mock server's address is set, it asks
 * that server in the background for this device's experiments and installs any it returns as
 * overrides.
 */
package o

import com.app.dream11.react.MobitoApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.DeviceInfo
import sdk.ExperimentClient
import sdk.ExperimentOverrides
import sdk.HttpClient

/**
 * The experiment client of automation and performance builds: besides the fetched experiments, it
 * loads the device's canned experiments from the mock server (MobitoApi, at the address in the
 * system property [ENDPOINT_SETTING]), which then win over the fetched ones.
 */
class TestBuildExperimentService(device: DeviceInfo, httpClient: HttpClient) : ExperimentClient(device, httpClient) {

    override fun initDataSource() {
        // Called first, so the ordinary setup runs whether or not a mock server is configured.
        super.initDataSource()
        // Without the property, nothing beyond the normal setup happens.
        val baseUrl = System.getProperty(ENDPOINT_SETTING) ?: return
        Retrofit.Builder().baseUrl(baseUrl).client(disposeSubscription())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(MobitoApi::class.java)
            .getDRSExperimentMocks(device.deviceId)
            .enqueue(object : Callback<DrsExperimentMocks> {
                override fun onResponse(call: Call<DrsExperimentMocks>, response: Response<DrsExperimentMocks>) {
                    // A missing body, as on an error status, or null experiments leaves any
                    // earlier overrides as they are.
                    response.body()?.experiments?.let { ExperimentOverrides.setOverrides(it) }
                }

                // A failed call changes nothing, so the fetched experiments alone apply.
                override fun onFailure(call: Call<DrsExperimentMocks>, t: Throwable) {
                }
            })
    }

    companion object {
        const val ENDPOINT_SETTING = "mobito.url"
    }
}
