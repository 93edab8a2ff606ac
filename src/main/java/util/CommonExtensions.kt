/*
 * Top-level extension helpers for Android views and the app's model types. Tab views are inflated
 * and attached to a TabLayout, and count labels are capped. Keyboard visibility and usable content
 * height are measured from the window frame and system dimension resources. Other helpers turn a
 * GraphQLError into an ErrorModel, read typed values from JSONObject and flow-state extras,
 * dispose resources without throwing, and instantiate FlowState objects.
 */
package util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.dream11.R
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject

/**
 * Appends an unselected tab carrying tabTag, then sets the inflated icon-and-count view on the tab
 * found at position. Since addTab appends, position must equal the tab count before the call for
 * the view to land on the new tab. Returns the inflated view.
 */
fun TabLayout.createTabView(position: Int, tabTag: Any, countText: String, icon: Int): View {
    val tabView = LayoutInflater.from(this.context)
        .inflate(R.layout.item_tab, null) as LinearLayout
    val tabIcon: ImageView = tabView.findViewById(R.id.iv_tab_icon)
    val tabCount: TextView = tabView.findViewById(R.id.tv_tab_count)

    val t = this.newTab()
    ImageUtils.loadImage(this.context, icon, tabIcon)

    tabCount.text = countText

    t.setTag(tabTag)
    // Passing false keeps the current selection unchanged.
    this.addTab(t,false)
    val actualTabAt = this.getTabAt(position)
    actualTabAt?.setCustomView(tabView)

    return tabView
}

/**
 * For example, 100 gives "99+" and 99 gives "99"; zero and negative values pass through unchanged.
 */
fun formatCount(updateCount: Int): String {
    if (updateCount > 99) return "99+"
    return updateCount.toString()
}

fun FlowState.getIntExtra(
    key: String, defaultVal: Int
): Int {
    return NumberUtils.toInt(this.getExtra(key), defaultVal)
}

fun FlowStateResult.getStringExtra(
    key: String
): String? {
    // Returns null when the extra is null; any other value is returned as its toString form.
    return this.getExtra(key)?.toString()
}

fun Activity.isKeyboardShown(): Boolean {
    try {
        val r = Rect()
        this.window.decorView.getWindowVisibleDisplayFrame(r)

        // The keyboard counts as shown when the visible frame ends more than 50dp above the screen bottom.
        val screenHeight =
            this.window.decorView.context.resources.displayMetrics.heightPixels
        val thresholdKeyboardHeight = DimensionUtils.dpToPx(this, 50f)
        // Worked case: screenHeight 2000 and a 150px threshold. With r.bottom 1200, 2000 - 1350 =
        // 650 > 0, so the keyboard is shown; with r.bottom 1900, 2000 - 2050 < 0, so it is not.
        return screenHeight - (r.bottom + thresholdKeyboardHeight) > 0
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure while reading the window reports the keyboard as hidden.
        return false
    }
}

/**
 * Subtracts both bars from the real display height; for example, 2400 - 72 - 126 = 2202. A bar
 * whose dimension resource is missing subtracts 0.
 */
fun Context.getContentHeight(): Int {
    return getScreenHeight(this) - getStatusBarHeight(this) - getNavigationBarHeight(this)
}

private fun getScreenHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getRealSize(size)
    return size.y
}

private fun getStatusBarHeight(context: Context): Int {
    // getIdentifier returns 0 when no such system resource exists, which is why both bar helpers
    // check for > 0.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else 0
}

private fun getNavigationBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else 0
}

/**
 * Skips resources that are already disposed, and prints any exception from dispose instead of
 * propagating it.
 */
fun DisposableResource.disposeSafely() {
    try {
        if (!this.isDisposed) {
            this.dispose()
        }
    }
    catch (e: Exception){
        e.printStackTrace()
    }
}
/**
 * A null key reports nothing; otherwise the value is sent as its decimal string.
 */
fun reportValue(key: String?, value: Long) {
    key?.also {
        ValueReporter.report(key, value.toString())
    }
}

/**
 * The service error code fills both the first and fourth constructor arguments, and the last
 * argument is an empty string.
 */
fun GraphQLError.toErrorModel(): ErrorModel {
    val model = ErrorModel(
        this.getServiceErrorCode(),
        this.getErrorMessageTitle(),
        this.getErrorMessage(),
        this.getServiceErrorCode(),
        this.getErrorHttpCode(),
        this.getOperationName(),
        ""
    )
    // The error is attached as the inner exception, which requires this GraphQLError to also be a
    // Throwable.
    model.getError().setInnerException(this as Throwable)
    return model
}

/**
 * isNull is true for both a missing key and JSON null, so both return null. Because T is erased,
 * the cast is unchecked: a mismatched type is not turned into null and only fails where the caller
 * uses the value.
 */
fun <T> JSONObject.getJsonValue(key: String): T? {
    if (this.isNull(key)) return null
    return this.get(key) as? T?
}

fun FlowStates.createFlowState(): FlowState {
    // Instantiates the state class through its no-argument constructor when one is set.
    val remoteClass = this.getFlowStateClazz()
    if (remoteClass != null) {
        // Reflection throws if the configured class has no public no-argument constructor.
        val flowState = remoteClass.getConstructor().newInstance()
        return flowState as FlowState
    }
    return FlowState(this)
}
