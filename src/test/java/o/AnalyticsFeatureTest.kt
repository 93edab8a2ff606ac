/*
 * Checks two paths through an AnalyticsFeature built from the app's shared data and service
 * providers. A pushed log event must reach the app's analytics tracker, read back from the
 * Robolectric log. An error model passed through mapError must come back as a show-message action
 * that carries the model's third string and its HTTP code.
 */
package o

import com.app.dream11.core.ErrorActionEnum
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsFeatureTest {
    private val feature = AnalyticsFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().serviceProvider)

    @Test
    fun featureLogEventReachesTheAppsTracker() {
        // Clearing the captured log first means last() below reads the line this push produced,
        // not one left by an earlier test.
        ShadowLog.clear()
        feature.pushLogsDataHighway("Chat", "connect failed")

        val line = ShadowLog.getLogsForTag("AnalyticsTracker").last().msg
        assertTrue(line, line.startsWith("Events: DataHighwayLog"))
        assertTrue(line, line.contains("message=connect failed") && line.contains("destinations=IN_HOUSE"))
    }

    @Test
    fun errorWithoutPolicyShowsTheServersMessage() {
        val error = ErrorModel("E1", "Oops", "Try later").apply {
            getError().apiEndPoint = "/chat/report"
            getError().httpCode = 400
        }
        // The endpoint and HTTP code are set on the inner error object, and the assertions expect
        // 400 to pass through unchanged as the response's status code.
        val response = feature.mapError(error)

        assertEquals(ErrorActionEnum.SHOW_ERROR_MESSAGE, response.action)
        assertEquals("Try later", (response.data as ErrorMessage).message)
        assertEquals(400, response.statusCode)
    }
}
