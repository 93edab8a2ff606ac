/*
 * Keeps one process-wide Context. init fills it from an Application, callers read it back, and it
 * stays null until init has run.
 */
package internal

import android.app.Application
import android.content.Context

/**
 * The payments SDK's first step, which AlraLin.init runs before telemetry and the UPI set-up: it
 * keeps the application's context, which the SDK's later steps run in. A second init with another
 * application replaces it.
 */
object Bootstrap {
    /**
     * Volatile, so a context written by init on one thread is seen by readers on other threads.
     */
    @Volatile
    var context: Context? = null
        private set

    fun init(application: Application) {
        // Falls back to the Application itself if it reports no application context, so after init
        // the field is never null.
        context = application.applicationContext ?: application
    }
}
