/*
 * Holds the current user's session key and its services, and saves each accepted key through
 * SessionKeyPrefs. A new key replaces the held one only when its summed service weight is not
 * lower. loadFromCache seeds the held key from stored prefs.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs
) {

    internal val sessionKey: String? get() = sessionKeyInfo?.sessionKey
    internal val services: List<Service> get() = sessionKeyInfo?.services ?: emptyList()

    /**
     * True only when Feed is the first listed service. A null key or an empty list gives false.
     */
    internal val isFeedSession: Boolean get() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        // The lock keeps the priority comparison and the replacement together, so two concurrent
        // setters cannot interleave between the check and the write.
        synchronized(this) {
            Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
            // Save only higher-priority session to cache.
            this.sessionKeyInfo?.let { info ->
                val currentServiceGroupPriority = info.services.sumOf { it.weight }
                val newServiceGroupPriority = sessionKeyInfo.services.sumOf { it.weight }
                // Equal sums fall through and replace. For example, if the held weights sum to 3,
                // a new group summing to 3 is saved, but one summing to 2 returns false.
                if (currentServiceGroupPriority > newServiceGroupPriority) {
                    Logger.d("Current service priority is higher than new one. Skip setting session key.")
                    return false
                }
            }

            this.sessionKeyInfo = sessionKeyInfo
            sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
            return true
        }
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs) =
            Session(userId, sessionKeyPrefs.decryptedSessionKey(userId)?.let {
                SessionKeyInfo(it.sessionKey, it.services)
            }, sessionKeyPrefs)
    }
}
