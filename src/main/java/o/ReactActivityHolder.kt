/*
 * Process-wide holder for the React app and its current activity. It keeps both behind weak
 * references, so it does not keep either alive on its own. createHost is the setup path: it stores
 * the application, builds a CodePushHelper, publishes the chosen bundle path, then returns a
 * ReactApplicationImpl. Screens register as current with setCurrentActivity, and
 * finishCurrentActivity and isRootTask read that reference. Each of the three listener slots holds
 * one callback, and a new set replaces the old one.
 */
package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garmeza.react.D11ReactTransparentActivity
import com.garmeza.react.ReactLifecycleDelegateImpl
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference

object ReactActivityHolder {

  private val MODULE_NAME = "d11_react_native"
  /**
   * Both references may already be cleared by the time they are read, so every reader must handle
   * null.
   */
  private var reactApplication = WeakReference<ReactApplication?>(null)
  private var currentActivity = WeakReference<Activity?>(null)

  init {
    emptyList<Any>()
  }

  internal fun getModuleName() = MODULE_NAME

  /**
   * Each getter returns null until its setter has been called once.
   */
  private var permissionsListener: ((Int, Array<String>, IntArray) -> Unit)? = null
  private var activityResultListener: ((Int, Int, Intent?) -> Unit)? = null
  private var newIntentListener: ((Int, Int, Intent?) -> Unit)? = null

  fun getPermissionsListener() = permissionsListener
  fun setPermissionsListener(c: (Int, Array<String>, IntArray) -> Unit) {
    permissionsListener = c
  }

  fun getActivityResultListener() = activityResultListener
  fun setActivityResultListener(c: (Int, Int, Intent?) -> Unit) {
    activityResultListener = c
  }

  fun getNewIntentListener() = newIntentListener
  fun setNewIntentListener(callback: (Int, Int, Intent?) -> Unit) {
    newIntentListener = callback
  }

  internal fun setupApp(
    application: Application,
    nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    appVersion: String,
  ) {
    // The reference holds null when the application does not implement ReactApplication.
    reactApplication = WeakReference(application as? ReactApplication)
  }

  internal fun createHost(
    application: Application,
    nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    nativeViewManagers: List<Class<out ViewManager<*, *>>>,
    appVersion: String,
    useDeveloperSupport: Boolean,
    useJsBundle: Boolean,
    jsBundleFetchedNotifier: PublishSubject<String>,
  ): ReactApplication {
    setupApp(application, nativeModules, appVersion)

    // The deployment key comes from a string resource, so a build without that resource fails
    // here.
    val codePushInstance = CodePushHelper(
      deploymentKey = application.resources
        .getString(R.string.CODEPUSH_DEPLOYMENT_KEY),
      context = application,
      useDeveloperSupport = useDeveloperSupport,
    )
    // Subscribers get the bundle path before the host is built; for example, false gives the asset
    // path.
    jsBundleFetchedNotifier.onNext(useJsBundle.jsBundleFile())
    return DownloadProgressDialog.ReactApplicationImpl(
      application = application,
      nativeModules = nativeModules,
      nativeViewManagers = nativeViewManagers,
      useDeveloperSupport = useDeveloperSupport,
      useJsBundle = useJsBundle,
      codePushInstance = codePushInstance,
    )
  }

  fun createLifecycleDelegate(app: ReactApplication) : ReactLifecycleDelegate {
    return ReactLifecycleDelegateImpl(app)
  }

  /**
   * A null context is ignored; route is passed as given, even when it is null.
   */
  fun startActivity(context: Context?, route: ReactRoute?) {
    if (context == null) return
    context.startActivity(
      D11ReactTransparentActivity.Companion.createIntent(context, route),
    )
  }

  fun setCurrentActivity(activity: Activity?) {
    currentActivity = WeakReference(activity)
  }

  /**
   * The finish is posted to the main looper, so this may be called from any thread. The activity
   * is held strongly until the posted task runs, and activities that are not AppCompat are left
   * running.
   */
  fun finishCurrentActivity() {
    currentActivity.get()?.let { activity ->
      Handler(Looper.getMainLooper())
        .post { activity.finishIfAppCompat() }
    }
  }

  private fun Activity.finishIfAppCompat() {
    (this as? AppCompatActivity)?.finish()
  }

  /**
   * Returns false when no activity is stored, when it has been collected, or when it is not an
   * AppCompatActivity.
   */
  fun isRootTask(): Boolean {
    return (currentActivity.get() as? AppCompatActivity)?.isTaskRoot ?: false
  }

  /**
   * If CodePushHelper.bundleFile throws, the asset path is used instead, so subscribers always
   * receive a path.
   */
  private fun Boolean.jsBundleFile(): String {
    return try {
      when (this) {
        true -> CodePushHelper.bundleFile()
        else -> "assets://index.android.bundle"
      }
    } catch (exp: Exception) {
      "assets://index.android.bundle"
    }
  }
}
