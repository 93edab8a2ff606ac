/*
 * Static helpers that ask the app's update checker whether a version model needs a forced or
 * optional update, and turn update data into maps for the React Native bridge. buildMap replaces
 * each null string with an empty string, so every key holds a Serializable value. toWritableMap
 * copies the model's fields and resolves appUrl through the shared UrlResolver, which is created
 * lazily.
 */
package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable

object VersionUpdateHelper {
    @JvmStatic
    val urlResolver: UrlResolver by lazy {
        UrlResolver()
    }

    @JvmStatic
    fun isForceUpdate(model: VersionUpdateModel) =
        DreamApplication.getInstance().getAppComponent().getUpdateChecker().isForceUpdate(model)

    @JvmStatic
    fun isUpdateAvailable(model: VersionUpdateModel) =
        DreamApplication.getInstance().getAppComponent().getUpdateChecker().isUpdateAvailable(model)

    @JvmStatic
    fun buildMap(
        title: String?,
        message: String?,
        imageUrl: String?,
        appUrl: String?,
        source: String?,
        dismissible: Boolean
    ): Map<String, Serializable> =
        mutableMapOf(
            "title" to (title ?: ""),
            "message" to (message ?: ""),
            "imageUrl" to (imageUrl ?: ""),
            "appUrl" to (appUrl ?: ""),
            "source" to (source ?: ""),
            "dismissible" to dismissible
        )

    @JvmStatic
    fun VersionUpdateModel.toWritableMap(): WritableNativeMap {
        val map = WritableNativeMap()
        map.putString(
            "appUrl",
            urlResolver.resolve(this, appUrl)
        )
        map.putString("imageUrl", imageUrl)
        map.putString("upgradeMessageTitle", upgradeMessageTitle)
        map.putString("upgradeDescription", upgradeDescription)
        map.putInt("minimumSupportedVersion", minimumSupportedVersion)
        map.putInt("recommendedVersion", recommendedVersion)
        map.putInt("latestVersion", latestVersion)
        // Percentage is written only when present, so the map lacks that key instead of holding
        // null.
        percentage?.let {
            map.putInt("Percentage", it)
        }
        map.putArray("newFeatureList", Arguments.fromList(newFeatureList))
        // Computed from the checker's current version config at call time, not taken from the
        // model.
        map.putBoolean(
            "overrideVersionConfig",
            isVersionOverridenForForceUpdate(
                ComponentProvider.getComponent()
                    .getUpdateChecker().getVersionConfig()
            )
        )
        return map
    }
}
