/* Stand-in for CodePush (react-native-code-push's com.microsoft.codepush.react.CodePush, shipped
 * only through npm): the React package that checks the CodePush server for JavaScript bundle
 * updates and gives the path of the newest installed bundle. No CodePush server is reached here
 * and no update is ever installed, so the bundle is always the one packaged in assets, as CodePush
 * gives it before its first update. */
package o

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CodePushHelper(
    val deploymentKey: String,
    context: Context,
    val useDeveloperSupport: Boolean,
) : ReactPackage {

    /**
     * Gives no native modules, unlike CodePush, whose native module lets JavaScript check for and
     * install updates.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

    companion object {
        @JvmStatic
        fun bundleFile(): String = "assets://index.android.bundle"
    }
}
