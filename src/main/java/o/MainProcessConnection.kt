package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import java.util.concurrent.CountDownLatch

internal object MainProcessConnection : ServiceConnection {
    private var pendingCallback: ((Boolean) -> Unit)? = null

    private var connected: Boolean = false
    private var groupMask: IMainProcessServerCommunication? = null

    /**
     * Only one pending callback is kept; a second call before connecting replaces the first, whose
     * caller then never gets an answer.
     */
    private fun bindService(context: Context, callback: (connected: Boolean) -> Unit) {
        if (connected) {
            callback(true)
        } else {
            pendingCallback = callback
            context.applicationContext?.bindService(
                Intent(context, MainProcessServerService::class.java),
                this,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onBindingDied(name: ComponentName) {
        super.onBindingDied(name)
        reset()
    }

    /**
     * Blocks the calling thread until the service connects, so it must not be called on the thread
     * that delivers onServiceConnected or it waits forever.
     */
    fun runWhenBound(
        context: Context,
        processFunction: () -> Unit,
        catchFunction: () -> Unit
    ) {
        if (connected) {
            processFunction()
        } else {
            CountDownLatch(1).also { latch ->
                bindService(
                    context,
                    RunWhenBoundCallback(processFunction, catchFunction, latch)
                )
                try {
                    latch.await()
                } catch (ignore: Exception) {
                    catchFunction()
                }
            }
        }
    }

    fun hasGroup(groupId: String): Boolean {
        // Reports false while not bound.
        return groupMask?.isEnabled(groupId) ?: false
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        groupMask = IMainProcessServerCommunication.Stub.asInterface(binder)
        connected = true
        // Clears the callback after use so it fires once.
        pendingCallback?.invoke(true)
        pendingCallback = null
    }

    override fun onServiceDisconnected(name: ComponentName) {
        reset()
    }

    /**
     * Dropping pendingCallback leaves any waiting latch unreleased.
     */
    private fun reset() {
        connected = false
        groupMask = null
        pendingCallback = null
    }
}
