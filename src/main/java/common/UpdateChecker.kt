package common

import com.app.dream11.model.VersionUpdateModel
import o.AppVersionFeature

/** The app's version rules (AppVersionFeature) under the names the update helpers call. */
class UpdateChecker(private val versionFeature: AppVersionFeature) {
    fun isForceUpdate(model: VersionUpdateModel): Boolean = versionFeature.isForceUpdate(model)

    fun isUpdateAvailable(model: VersionUpdateModel): Boolean = versionFeature.isUpdateRequired(model)

    /** The installed version code, which the model's force-update override is checked for. */
    fun getVersionConfig(): Int = versionFeature.currentVersion

    /** The split APK's link where the split APK is on and the model has one for this device, else [appUrl]. */
    fun resolveUrl(model: VersionUpdateModel, appUrl: String?): String? =
        versionFeature.getSplitApkUrl(model.splitApkConfig) ?: appUrl
}
