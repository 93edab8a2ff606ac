/*
 * Carries the session key, service list and app info of a connection authenticated through the
 * API.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service

internal data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
    val appInfo: AppInfo,
) : AuthenticatedCommand
