/*
 * Connects ANR handling to SDK lifecycle callbacks and core events. It creates a
 * com.instabug.anr.c in a_8 and starts it when the checks in e() pass. When d() is true or j() is
 * false, it interrupts a_8 and clears it. Separately, it posts IO tasks that start the network b_2
 * sender once the cache count is positive. The a(Context), c(), b() and a() callbacks do nothing
 * while d() is true.
 */
package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.commons.h
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

internal class b_2 : h, a {

    private val f by lazy { com.instabug.anr.di.a.a_8.a() }

    private val g by lazy { com.instabug.anr.di.a.b() }

    private var a_8: com.instabug.anr.c? = null

    private var b_5: Context? = null

    private fun d(): Boolean {
        // True only on API level R or higher when g.a() also holds.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && g.a()
    }

    /**
     * @return true if ANR process process can be started and previous ANR thread didn't start
     */

    private fun e(): Boolean {
        return a_8 == null && j() && i()
    }

    private fun h() {
        // Clearing a_8 here matters because e() requires it to be null, so a later l() can create
        // a fresh one.
        val canStartAnr = !d() && j()
        if (canStartAnr) l()
        else {
            a_8?.interrupt()
            a_8 = null
        }
    }

    private fun i(): Boolean {
        return InstabugCore.getStartedActivitiesCount() > 0
    }

    private fun j(): Boolean {
        return g.c()
    }

    private fun k() {
        if (Instabug.isEnabled()) {
            val builder = com.instabug.anr.model.a.b_2()
            val anrDetector = com.instabug.anr.d()
            // a_8 is assigned before start(), so a repeated l() call sees it non-null and creates
            // no second instance.
            a_8 = com.instabug.anr.c(this, builder, anrDetector)
            a_8?.start()
        }
    }

    private fun l() {
        if (e()) {
            k()
        }
    }

    private fun m() {
        if (j()) {
            // Posted only if j() is true when the event arrives; n() then runs on an IO thread.
            PoolProvider.postIOTask(Runnable {
                n()
            })
        }

    }

    private fun n() {
        com.instabug.crash.utils.a.a()
        if (com.instabug.anr.cache.a.b() > 0) {
            com.instabug.anr.network.b_2.a().start()
        }
    }

    private fun o() {
        if (j() && com.instabug.anr.cache.a.b() > 0) {
            com.instabug.anr.network.b_2.a().start()
        }
    }

    override fun a(context: Context) {
        if (!d()) {
            PoolProvider.postIOTask(Runnable {
                o()
            })
        }
    }

    override fun b(context: Context) {
        this.b_5 = context
        f.a()
    }

    override fun c() {
        if (!d()) {
            a_8?.interrupt()
            a_8 = null
        }
    }

    override fun b() {
        if (!d()) {
            l()
        }
    }

    override fun a() {
        if (!d()) {
            // Clears a_8 without interrupting it, letting the next b() call create a new one.
            a_8 = null
        }
    }


    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        if (sdkCoreEvent == IBGSdkCoreEvent.NetworkActivated) {
            m()
        } else if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            a(sdkCoreEvent.response)
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            h()
        }
    }


    private fun a(featuresResponse: String) {
        // f.a(featuresResponse) runs before h() on the same IO task, so h() re-checks with the
        // response already handed over.
        PoolProvider.postIOTask(Runnable {
            f.a(featuresResponse)
            h()
        })
    }

    override fun a(anr: com.instabug.anr.model.a) {
        // No d() or j() check here: the anr gets a(1), is cached, and sending starts immediately.
        anr.a(1)
        com.instabug.anr.cache.a.a(anr)
        com.instabug.anr.network.b_2.a().start()
    }
}
