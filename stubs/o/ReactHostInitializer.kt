/* Stand-in for the debug tooling that React Native apps start with their host when developer
 * support is on (the React Native template's Flipper hook, initializeFlipper(context,
 * reactInstanceManager)). Flipper is not served and the build has no developer support, so it
 * starts nothing. */
package o

import android.app.Application
import com.facebook.react.ReactNativeHost

internal object ReactHostInitializer {
    fun initialize(host: ReactNativeHost, application: Application, useDeveloperSupport: Boolean) {
    }
}
