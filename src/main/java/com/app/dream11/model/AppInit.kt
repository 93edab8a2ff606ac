package com.app.dream11.model

/** The backend's answer to the app's init request: the update config and the app's download link. */
data class AppInit(
    val versionUpdateModel: VersionUpdateModel? = null,
    val appUrl: String? = null
)
