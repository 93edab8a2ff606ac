/*
 * Shows a horizontal progress dialog with a range of 0 to 100 for a download request, moves its
 * bar from progress strings, and dismisses it. show must run first, because showProgress does
 * nothing until the dialog is showing. The nested ReactApplicationImpl does not touch the dialog.
 * It builds a ReactNativeHost from the given native modules, view managers and CodePush package,
 * then runs the host and app initializers in that order.
 */
package o

import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import com.garmeza.react.InstaBugInvocationEvent
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager
import com.instabug.bug.BugReporting
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.instabug.reactlibrary.RNInstabug
import okhttp3.Interceptor

internal class DownloadProgressDialog(val context: Context) {
  private var progressDialog: ProgressDialog? = null
  /**
   * Set in show before the Cancel button exists; the button reads it only when clicked.
   */
  private lateinit var cancelListener: DownloadListener

  fun show(downloadRequest: DownloadRequest, listener: DownloadListener) {
    runOnMainThread {
      // An exception while building or showing the dialog is caught here and not rethrown, so the
      // caller is not told the dialog failed.
      try {
        cancelListener = listener
        progressDialog = createProgressDialog(context)
        // Only cancellable requests get a Cancel button, and pressing it calls continueUpdate on
        // the listener passed to the latest show.
        if (downloadRequest.isCancellable) {
          progressDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "Cancel",
          ) { _, _ ->
            cancelListener.continueUpdate()
          }
        }
        if (downloadRequest.message != null) {
          progressDialog?.setMessage(downloadRequest.message)
        }
        progressDialog?.show()
      } catch (e: java.lang.Exception) {
        e.message
      }
    }
  }

  /**
   * The string must parse as a whole number: "42" moves the bar to 42 of 100, while "42.5" makes
   * toInt throw NumberFormatException.
   */
  fun showProgress(progress: String) {
    if (progressDialog?.isShowing == true) {
      progressDialog?.progress = progress.toInt()
    }
  }

  /**
   * Before show, progressDialog is null and this does nothing; any error from dismiss is printed
   * and not rethrown.
   */
  fun dismiss() {
    try {
      progressDialog?.dismiss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Not cancelable, so the back button and outside touches leave it open; the Cancel button, when
   * present, is the only way for the user to close it.
   */
  private fun createProgressDialog(context: Context): ProgressDialog {
    return ProgressDialog(context).apply {
      isIndeterminate = false
      max = 100
      setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
      setCancelable(false)
    }
  }

  /**
   * The host is built first because ReactHostInitializer.initialize needs it; the app initializer
   * runs last.
   */
  internal class ReactApplicationImpl(
    application: Application,
    nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    nativeViewManagers: List<Class<out ViewManager<*, *>>>,
    useDeveloperSupport: Boolean,
    useJsBundle: Boolean,
    codePushInstance: CodePushHelper,
  ) : ReactApplication {
    val host: ReactNativeHost

    override val reactNativeHost: ReactNativeHost get() = host

    init {
      host = PackageFactory.create(
        application,
        nativeModules,
        nativeViewManagers,
        useDeveloperSupport,
        useJsBundle,
        codePushInstance,
      )
      ReactHostInitializer.initialize(host, application, useDeveloperSupport)
      ReactAppInitializer.initialize(application)
    }

    object PackageFactory {
      fun create(
        application: Application,
        nativeModules: List<Class<out ReactContextBaseJavaModule>>,
        nativeViewManagers: List<Class<out ViewManager<*, *>>>,
        useDeveloperSupport: Boolean,
        useJsBundle: Boolean,
        codePushInstance: CodePushHelper,
      ): ReactNativeHost {
        return object : ReactNativeHost(application) {
          override fun getUseDeveloperSupport() = useDeveloperSupport

          /**
           * Packages are ordered as autolinked ones, then the app's ReactPackageList, then the
           * CodePush package.
           */
          override fun getPackages() = PackageList(this).packages +
              listOf(ReactPackageList(nativeModules, nativeViewManagers)) +
              listOf(codePushInstance)

          /**
           * With useJsBundle the bundle path comes from CodePushHelper; otherwise the bundle
           * packed in the APK assets is used.
           */
          override fun getJSBundleFile() =
            if (useJsBundle) CodePushHelper.bundleFile() else "assets://index.android.bundle"

          /**
           * If the Hermes native library fails to load, the error is printed and rethrown, so the
           * host gets no fallback engine.
           */
          override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory {
            return try {
              HermesExecutor.loadLibrary()
              HermesExecutorFactory()
            } catch (e: UnsatisfiedLinkError) {
              e.printStackTrace()
              throw e
            }
          }

          override fun getJSMainModuleName() = "index"
        }
      }
    }
  }
}
