/*
 * createView ignores viewName and casts whatever UIManagerModule resolves for the tag to T without
 * a check; since T is erased, a wrong type surfaces only where the view is used.
 */
package lib

import android.view.View
import com.facebook.react.uimanager.UIManagerModule

/**
 * Finds the native views that JavaScript rendered inside a list cell, by their React tag, so the
 * cell can bind them itself.
 */
class CellViewFactory<T : View>(private val uiManager: UIManagerModule) {
    @Suppress("UNCHECKED_CAST")
    fun createView(tag: Int, viewName: String): T = uiManager.resolveView(tag) as T
}
