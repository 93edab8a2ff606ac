package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import java.util.concurrent.CountDownLatch

internal object MainProcessConnection : ServiceConnection {
    private val pendingCallbacks = ArrayList<(Boolean) -> Unit>()

    private var connected: Boolean = false
    private var groupMask: IMainProcessServerCommunication? = null

    /**
     * Every call before connecting keeps its callback until the connection answers them all.
     */
    @Synchronized
    private fun bindService(context: Context, callback: (connected: Boolean) -> Unit) {
        if (connected) {
            callback(true)
        } else {
            pendingCallbacks.add(callback)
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
     * Blocks the calling thread until the service connects or its binding is lost, so it must not be
     * called on the thread that delivers onServiceConnected or it waits forever.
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

    @Synchronized
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        groupMask = IMainProcessServerCommunication.Stub.asInterface(binder)
        connected = true
        // Clears the callbacks after use so each fires once.
        pendingCallbacks.forEach { it(true) }
        pendingCallbacks.clear()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        reset()
    }

    /**
     * Waiting callers are answered false, so their latches are released.
     */
    @Synchronized
    private fun reset() {
        connected = false
        groupMask = null
        pendingCallbacks.forEach { it(false) }
        pendingCallbacks.clear()
    }
}
