/*
 * Looks the component up on the application instance on every call; nothing is cached.
 */
package common

import com.app.dream11.dream11.DreamApplication

/** The app's component, for code that is not handed it. */
object ComponentProvider {
    fun getComponent(): AppComponent = DreamApplication.getInstance().getAppComponent()
}
