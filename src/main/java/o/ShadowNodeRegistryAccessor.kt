/*
 * Uses reflection to read a non-public field of React Native's UIImplementation. The field is
 * looked up once, when the object is first used.
 */
package o

import com.facebook.react.uimanager.ShadowNodeRegistry
import com.facebook.react.uimanager.UIImplementation
import com.facebook.react.uimanager.UIManagerModule

/**
 * React Native keeps its shadow nodes in a protected registry of the UI implementation; this reads
 * it so that list cells can tell whether a node still exists before they resize or update it.
 */
object ShadowNodeRegistryAccessor {
    /**
     * If no field of this name exists, getDeclaredField throws while the object initializes, and
     * every later use of the object then fails.
     */
    private val registryField = UIImplementation::class.java.getDeclaredField("mShadowNodeRegistry").apply {
        isAccessible = true
    }

    /**
     * Returns null when the manager has no UI implementation. The cast to a nullable type also
     * lets a null field value pass through.
     */
    @JvmStatic
    fun getRegistry(uiManager: UIManagerModule): ShadowNodeRegistry? =
        uiManager.uiImplementation?.let { registryField.get(it) as ShadowNodeRegistry? }
}
