/*
 * Holds one process-wide mock payload and answers lookups into it by key. fetchMockData requests
 * the payload asynchronously by device id, only on automator or perf builds, and stores the body
 * of a successful response, so lookups made before the callback runs see no data.
 */
package app

import common.AwsJson as MockArray
import o.BuildConfig
import o.MockResponse as MockObject
import o.TagLogger as Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SendbirdMockStore {

    private val lazyLogger: Logger by lazy { Logger(DreamEncryption::class.java.canonicalName) }

    /**
     * Stays null until setMockData runs. A successful fetch can also store null, since
     * response.body() is nullable.
     */
    private var mockData: MockObject? = null

    fun setMockData(sendbirdMock: MockObject?) {
        mockData = sendbirdMock
    }

    fun getLogger(): Logger {
        return resolveLogger()
    }

    private fun resolveLogger(): Logger {
        return lazyLogger
    }

    // Mock data is only fetched on automator and perf builds
    fun fetchMockData(deviceId: String) {
        if (BuildConfig.isAutomatorBuild || BuildConfig.isPerfBuild) {
            val sendbirdMockFactory = SendbirdMockApi()
            sendbirdMockFactory.getMockResponse(deviceId).enqueue(object : Callback<MockObject> {
                override fun onResponse(call: Call<MockObject>, response: Response<MockObject>) {
                    // Non-2xx responses are dropped, so any earlier mock data stays in place.
                    if (response.isSuccessful) {
                        setMockData(response.body())
                    }
                }

                override fun onFailure(call: Call<MockObject>, t: Throwable) {
                    getLogger()
                    Logger.log("Sendbird mock response fetching failed")
                }
            })
        }
    }

    fun getMockArray(key: String): MockArray {
        // Throws NullPointerException while no mock data is stored. findMockObject is the lookup
        // that returns null instead.
        return mockData!!.getArray(key)
    }

    fun findMockObject(key: String): MockObject? {
        return mockData?.getObject(key)
    }

    fun getMockObject(key: String): MockObject {
        return mockData!!.getObject(key)
    }

}
