package common

import android.app.Application

/**
 * Starts the AlraLin payments SDK (com.alralin.nonui.AlraLin.init) with the application. The call
 * goes by name because AlraLin comes into the build with the payments part.
 */
object AlraLinInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        Class.forName("com.alralin.nonui.AlraLin")
            .getMethod("init", Application::class.java)
            .invoke(null, application)
    }
}
