/*
 * Checks that two threads calling runWhenBound at the same time both get their success callback
 * once the service in the main process binds. Robolectric hands out a binder stub whose isEnabled
 * always returns true. Each success callback adds the result of hasGroup("g"), and each failure
 * callback adds false. The test starts the second caller only after the first has registered its
 * binding, then drains the main looper so the bindings complete, and expects two true answers.
 */
package o

import android.content.ComponentName
import android.os.Looper
import com.app.dream11.utils.MainProcessServerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The push process's connection to the main process's service, asked from two threads at once. */
@RunWith(RobolectricTestRunner::class)
class MainProcessConnectionTest {

    @Test
    fun twoCallersWaitingForTheServiceAreBothAnswered() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainProcessServerService::class.java),
            object : IMainProcessServerCommunication.Stub() {
                override fun isEnabled(groupId: String?) = true
            })
        val answers = LinkedBlockingQueue<Boolean>()
        // caller is 0 and then 1; the wait ends once there are more bindings than caller, or after
        // 5 s.
        repeat(2) { caller ->
            Thread { MainProcessConnection.runWhenBound(app, { answers.add(MainProcessConnection.hasGroup("g")) }, { answers.add(false) }) }
                .apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 5_000
            while (shadowOf(app).boundServiceConnections.size <= caller && System.currentTimeMillis() < deadline) Thread.sleep(10)
        }

        shadowOf(Looper.getMainLooper()).idle()
        // poll returns null after 5 s without an answer, which also fails the comparison.
        assertEquals(listOf(true, true), listOf(answers.poll(5, TimeUnit.SECONDS), answers.poll(5, TimeUnit.SECONDS)))
    }
}
