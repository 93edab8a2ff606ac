/*
 * Builds a Retrofit client with Gson conversion once per instance and forwards getMockResponse to
 * MobitoApi.getSendbirdMocks, returning the unexecuted Call for the caller to run.
 */
package app

import com.app.dream11.react.MobitoApi
import o.MockResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The mock server's Sendbird mocks (MobitoApi), at the address in the system property
 * [ENDPOINT_SETTING], the mock server that o.TestBuildExperimentService asks too.
 */
class SendbirdMockApi {
    /**
     * Without the system property set, a local fallback base URL is used.
     */
    private val api: MobitoApi = Retrofit.Builder().baseUrl(System.getProperty(ENDPOINT_SETTING) ?: "http://localhost/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(MobitoApi::class.java)

    fun getMockResponse(deviceId: String): Call<MockResponse> = api.getSendbirdMocks(deviceId)

    companion object {
        const val ENDPOINT_SETTING = o.TestBuildExperimentService.ENDPOINT_SETTING
    }
}
