/*
 * Exposes ReactActivityHolder's module name, current activity and listeners to Java as static
 * functions, adapting its Kotlin listeners into TriFunction callbacks that return NoResult.
 */
package shared

import android.app.Activity
import android.content.Intent
import o.ReactActivityHolder

/**
 * What the React screens ask of ReactActivityHolder: the JavaScript entry they run, the activity
 * now in front, and the listeners that take their permission and activity results.
 */
object ReactActivityCallbacks {

    @JvmStatic
    fun init(): String = ReactActivityHolder.getModuleName()

    /**
     * Call it on every resume so that the holder's current activity is the one in front.
     */
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        ReactActivityHolder.setCurrentActivity(activity)
    }

    /**
     * Null when the holder has no permissions listener; otherwise a wrapper that forwards all
     * three arguments.
     */
    @JvmStatic
    fun getPermissionResultCallback(): TriFunction<Int, Array<String>, IntArray, NoResult>? =
        ReactActivityHolder.getPermissionsListener()?.let { listener ->
            TriFunction { requestCode, permissions, grantResults ->
                listener(requestCode, permissions, grantResults)
                // TriFunction must return a value, so the wrapper ends with NoResult.
                NoResult.INSTANCE
            }
        }

    @JvmStatic
    fun getActivityResultCallback(): TriFunction<Int, Int, Intent?, NoResult>? =
        ReactActivityHolder.getActivityResultListener()?.toCallback()

    /**
     * Wraps the holder's new-intent listener, not its activity-result listener, through the same
     * adapter.
     */
    @JvmStatic
    fun getExtraActivityResultCallback(): TriFunction<Int, Int, Intent?, NoResult>? =
        ReactActivityHolder.getNewIntentListener()?.toCallback()

    /**
     * Adapts a Unit-returning Kotlin function to TriFunction for Java callers.
     */
    private fun ((Int, Int, Intent?) -> Unit).toCallback(): TriFunction<Int, Int, Intent?, NoResult> =
        TriFunction { requestCode, resultCode, data ->
            this(requestCode, resultCode, data)
            NoResult.INSTANCE
        }
}
