/*
 * Calls SoLoader.init once with the application. The false argument tells SoLoader that the native
 * libraries are not delivered as an exopackage.
 */
package o

import android.app.Application
import com.facebook.soloader.SoLoader

/**
 * Readies the application for React Native once its host is built: the native library loader
 * that React Native's classes load their libraries through.
 */
internal object ReactAppInitializer {
    fun initialize(application: Application) {
        SoLoader.init(application, false)
    }
}
