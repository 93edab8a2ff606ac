/*
 * Every field has a default, so a partial answer still builds: versions default to 0, lists to
 * empty and the rest to null.
 */
package com.app.dream11.model

import java.io.Serializable

/**
 * The app-update part of the app's init answer (AppInit): the versions that the backend recommends
 * and supports, the update prompt's texts and where the APK is. [forceUpdateVersions] names the
 * version codes that must update whatever the minimum says (isVersionOverridenForForceUpdate).
 */
data class VersionUpdateModel(
    val appUrl: String? = null,
    val imageUrl: String? = null,
    val upgradeMessageTitle: String? = null,
    val upgradeDescription: String? = null,
    val minimumSupportedVersion: Int = 0,
    val recommendedVersion: Int = 0,
    val latestVersion: Int = 0,
    val percentage: Int? = null,
    val newFeatureList: List<String> = emptyList(),
    val splitApkConfig: SplitApkConfig? = null,
    val forceUpdateVersions: List<Int> = emptyList()
) : Serializable {
    /**
     * A plain membership test: with [210, 215], 215 gives true and 214 false, and the empty
     * default never matches.
     */
    fun isVersionOverridenForForceUpdate(versionCode: Int): Boolean = versionCode in forceUpdateVersions
}
