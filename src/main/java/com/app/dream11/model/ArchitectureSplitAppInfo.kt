package com.app.dream11.model

import java.io.Serializable

/**
 * The split APK of one CPU architecture (`SplitApkConfig`): where it is downloaded from.
 */
data class ArchitectureSplitAppInfo(
    val appUrl: String?
) : Serializable
