package common

import android.app.Application
import com.alralin.nonui.AlraLin

/** Starts the AlraLin payments SDK (com.alralin.nonui.AlraLin.init) with the application. */
object AlraLinInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        AlraLin.init(application)
    }
}
