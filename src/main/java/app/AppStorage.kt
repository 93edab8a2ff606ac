/*
 * Provides a key-value store for app settings and session data backed by two stores, an MMKV store
 * and a legacy shared-preference table, and moves data from the legacy table into MMKV. Typed
 * getters go through readValue, which reads MMKV only when storage is enabled and MMKV already
 * holds the key; otherwise it reads the legacy table and copies any value found there into MMKV.
 * Writes, removals and clears go to both stores, to MMKV only when enabled, so the legacy table
 * stays complete. migrate() does a one-time bulk copy guarded by a flag in the legacy table. The
 * remaining members map session and device values onto fixed keys through these primitives.
 */
package app

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.firebase.FirebaseConfig
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserDetails
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable
import java.util.LinkedHashSet

/**
 * storageEnabled can be changed later through setStorageEnabled, and every read and write checks
 * it on each call. encryptionKey is only passed to the MMKV instance.
 */
class AppStorage(
    private val context: Context,
    private val crypt: StorageCrypt,
    private var storageEnabled: Boolean,
    private val encryptionKey: String
) : KeyValueStorage {
    /**
     * Every access to storage is guarded by storageEnabled, so the MMKV instance is created only
     * once a call runs with storage enabled.
     */
    val storage by lazy {
        MmkvStorage.getInstance(context, encryptionKey)
    }
    val sharedPrefTable by lazy {
        SharedPrefTable(context, crypt)
    }

    private val migrationListener = StorageMonitor(this)

    /**
     * The && short-circuits, so with storage disabled MMKV is never queried and all reads use the
     * legacy table.
     */
    private fun useStorage(key: String): Boolean {
        return storageEnabled && storage.contains(key)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return readValue(key, defaultValue, ValueType.INT)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return readValue(key, defaultValue, ValueType.LONG)
    }

    override fun getString(key: String, defaultValue: String?): String {
        // A null default becomes an empty string, so this getter returns a non-null String.
        return readValue(key, defaultValue ?: "", ValueType.STRING)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return readValue(key, defaultValue, ValueType.BOOLEAN)
    }

    /**
     * A key counts as migrated once MMKV holds it; until then the legacy table answers, and
     * readLegacy copies the value over.
     */
    private fun <T> readValue(key: String, defaultValue: T, type: ValueType): T {
        return if (useStorage(key)) {
            readStorage(key, defaultValue, type)
        } else {
            readLegacy(key, defaultValue, type)
        }
    }

    /**
     * Writes always reach the legacy table as well, so turning storage off later with
     * setStorageEnabled still leaves every written value readable.
     */
    private fun <T> writeValue(key: String, value: T) {
        if (storageEnabled) {
            putStorage(key, value)
        }
        putLegacy(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> readLegacy(key: String, defaultValue: T, type: ValueType): T {
        val value: Any? = when (type) {
            ValueType.BOOLEAN -> sharedPrefTable.getBoolean(key, defaultValue as Boolean)
            ValueType.INT -> sharedPrefTable.getInt(key, defaultValue as Int)
            ValueType.FLOAT -> sharedPrefTable.getFloat(key, defaultValue as Float)
            // Any default is passed as text through toString, so the caller's type parameter
            // decides the cast at the end.
            ValueType.STRING -> sharedPrefTable.getString(key, defaultValue.toString())
            ValueType.LONG -> {
                // A LONG read accepts an Int default by widening it, for example 5 becomes 5L; any
                // other default type is returned unchanged without reading the table.
                when (defaultValue) {
                    is Long -> sharedPrefTable.getLong(key, defaultValue)
                    is Int -> sharedPrefTable.getLong(key, defaultValue.toLong())
                    else -> defaultValue
                }
            }
        }
        // Copy values still held only by the legacy table into MMKV on read.
        if (storageEnabled && sharedPrefTable.contains(key)) {
            // Only keys the legacy table really holds are copied, so a missing key's default is
            // never written into MMKV, and later reads keep falling back until a real value
            // exists.
            putStorage(key, value)
        }
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> readStorage(key: String, defaultValue: T, type: ValueType): T {
        // Reached only when MMKV already contains the key, so the default matters mainly if the
        // stored value cannot be read as the requested type.
        val value: Any? = when (type) {
            ValueType.BOOLEAN -> storage.getBoolean(key, defaultValue as Boolean, type)
            ValueType.INT -> storage.getInt(key, defaultValue as Int, type)
            ValueType.FLOAT -> storage.getFloat(key, defaultValue as Float, type)
            ValueType.STRING -> storage.getString(key, defaultValue.toString(), type)
            ValueType.LONG -> {
                when (defaultValue) {
                    is Long -> storage.getLong(key, defaultValue, type)
                    is Int -> storage.getLong(key, defaultValue.toLong(), type)
                    else -> defaultValue
                }
            }
        }
        return value as T
    }

    /**
     * Values of any other type, including null, are silently dropped; putLegacy below follows the
     * same rule.
     */
    private fun <T> putStorage(key: String, value: T) {
        when (value) {
            is Boolean -> storage.putBoolean(key, value)
            is Int -> storage.putInt(key, value)
            is Float -> storage.putFloat(key, value)
            is String -> storage.putString(key, value)
            is Long -> storage.putLong(key, value)
        }
    }

    private fun <T> putLegacy(key: String, value: T) {
        when (value) {
            is Boolean -> sharedPrefTable.putBoolean(key, value)
            is Int -> sharedPrefTable.putInt(key, value)
            is Float -> sharedPrefTable.putFloat(key, value)
            is String -> sharedPrefTable.putString(key, value)
            is Long -> sharedPrefTable.putLong(key, value)
        }
    }

    override fun putInt(key: String, value: Int) {
        writeValue(key, value)
    }

    override fun putLong(key: String, value: Long) {
        writeValue(key, value)
    }

    override fun putString(key: String, value: String?) {
        // A null value is ignored rather than removing the key, so the previous value stays.
        value?.let { writeValue(key, it) }
    }

    override fun putBoolean(key: String, value: Boolean) {
        writeValue(key, value)
    }

    override fun clearAll() {
        if (storageEnabled) storage.clearAll()
        sharedPrefTable.clearAll()
    }

    override fun removeKey(key: String) {
        if (storageEnabled) storage.remove(key)
        sharedPrefTable.remove(key)
    }

    override fun getAllKeys(): Array<String>? {
        // Only MMKV keys are listed; with storage disabled the result is an empty array, not the
        // legacy keys.
        return if (storageEnabled) storage.allKeys() else arrayOf()
    }

    override fun containsKey(key: String): Boolean {
        // The answer comes from one store only, chosen by the flag, unlike reads, which fall back
        // from MMKV to the legacy table.
        return if (storageEnabled) storage.contains(key) else sharedPrefTable.contains(key)
    }

    override fun migrate() {
        // Resetting the flag while disabled means that, once storage is enabled again, migrate()
        // performs a full copy instead of trusting an old completion mark.
        if (!storageEnabled) {
            setMigrationFlag(false)
        }
        if (!storageEnabled || isMigrationDone()) return

        val notMigratedKeys: MutableSet<String> = LinkedHashSet()
        val keysHavingClassCastExceptionSet: MutableSet<String> = LinkedHashSet()
        val migratedTime = System.currentTimeMillis()
        try {
            // MMKV is emptied first, so values copied lazily by readLegacy or left by an earlier
            // interrupted run are replaced by a fresh copy of the legacy table.
            if (storage.allKeys()?.isNotEmpty() == true) storage.clearAll()
            val sharedPreferenceTable = sharedPrefTable.entries
            StorageMonitor.log("D11Storage.SharedPrefTable: ${sharedPreferenceTable.size} entries")
            // Copy every legacy entry into MMKV, decrypting keys and string values.
            for ((rawKey, value) in sharedPrefTable.entries) {
                val key: String = crypt.decrypt(rawKey)
                // This set collects every decrypted key visited and is reported as the full key
                // list in the success event.
                notMigratedKeys.add(key)
                try {
                    when (value) {
                        is Boolean -> storage.putBoolean(crypt.decrypt(rawKey), value)
                        is Int -> storage.putInt(crypt.decrypt(rawKey), value)
                        is Float -> storage.putFloat(crypt.decrypt(rawKey), value)
                        is Long -> storage.putLong(crypt.decrypt(rawKey), value)
                        is String -> storage.putString(
                            crypt.decrypt(rawKey),
                            crypt.decrypt(value)
                        )
                        else -> {
                            // Entries of other types are not copied; their keys are recorded for
                            // the event and the loop goes on.
                            keysHavingClassCastExceptionSet.add(crypt.decrypt(rawKey))
                            CrashReporter.log(
                                "SharedPrefTable found object of unknown type key ${rawKey} value $value"
                            )
                        }
                    }
                } catch (ex: Exception) {
                    logMigrationError(ex.message.toString())
                    CrashReporter.report(ex)
                    // Any exception on a single entry ends the migration with the flag still
                    // unset, so the next migrate() call clears MMKV and starts over.
                    return
                }
            }
            // The flag is set before the statistics are computed, so a failure while computing or
            // sending them still leaves the migration marked as done.
            setMigrationFlag(true)
            val totalSharedPreferenceKeyCounts = sharedPrefTable.entries.size
            val totalMMKVKeys = storage.allKeys()?.size ?: 0
            val migrationPercentage = (totalMMKVKeys / totalSharedPreferenceKeyCounts)
            val totalMigrationTimeTaken = System.currentTimeMillis() - migratedTime
            logMigration(
                totalSharedPreferenceKeyCounts,
                totalMMKVKeys,
                migrationPercentage * 100,
                notMigratedKeys,
                keysHavingClassCastExceptionSet,
                totalMigrationTimeTaken.toString()
            )
        } catch (ex: Exception) {
            logMigrationError(ex.message.toString())
            CrashReporter.report(ex)
        }
    }

    override fun setStorageEnabled(isEnabled: Boolean) {
        storageEnabled = isEnabled
    }

    /**
     * The completion flag is read and written directly on the legacy table, bypassing readValue
     * and writeValue, so clearing MMKV at the start of migrate() does not affect it.
     */
    private fun isMigrationDone() = sharedPrefTable.getBoolean("has_migrated_to_greenfield_mmkv", false)
    private fun setMigrationFlag(isMigrationComplete: Boolean) {
        sharedPrefTable.putBoolean("has_migrated_to_greenfield_mmkv", isMigrationComplete)
    }

    private fun logMigration(
        sharedPrefEntryCount: Int,
        mmkvEntryCount: Int?,
        migrationPercentage: Int,
        totalKeys: Set<String>,
        unMigratedKeys: Set<String>,
        migrationDuration: String
    ) {
        // Both migration events are sent through launchAPICall to the in-house tracker; the
        // unknown-type key set arrives here as unMigratedKeys.
        launchAPICall {
            AppServices.getInstance().analytics().trackEvent(
                SharedPrefToMMKVMigrationSuccess(
                    TotalMMKVKeysString(mmkvEntryCount ?: 0),
                    MigrationTimeTaken(migrationDuration),
                    MigrationPercentage(migrationPercentage.toDouble()),
                    TotalSharedPrefKeysString(sharedPrefEntryCount),
                    SharedPrefKeysString(totalKeys.toString()),
                    ObjectKeyValues(unMigratedKeys.toString())
                ),
                EventTracker.IN_HOUSE
            )
        }
    }

    private fun logMigrationError(message: String) {
        launchAPICall {
            AppServices.getInstance().analytics().trackEvent(
                SharedPrefToMMKVMigrationFailure(
                    MigrationErrorMessage(
                        message
                    )
                ),
                EventTracker.IN_HOUSE
            )
        }
    }

    // Clears everything except a few device-level values, which are written back afterwards.
    override fun clearUserData() {
        // These values must be read before clearAll, since it wipes both stores; they are then
        // written back under the same keys.
        val retainedValue = getString(PrefKeys.RETAINED_KEY)
        val appLanguage = getString("app_language")
        val fcmToken = getString("fcm_token")
        val gameConfig = getString("game_config_new")
        val cachedPhoneNumber = getString("unifiedCachedPhoneNumber")
        clearAll()
        putString(PrefKeys.RETAINED_KEY, retainedValue)
        putString("app_language", appLanguage)
        putString("fcm_token", fcmToken)
        putString("unifiedCachedPhoneNumber", cachedPhoneNumber)
        putString("game_config_new", gameConfig)
        putInt(PrefKeys.RESET_COUNT_KEY, 0)
        // The reset count is set to 0 and the current encryption state is recorded afresh after
        // the wipe.
        putBoolean("is_encrypted", crypt.isEnabled)
    }

    /**
     * The stored string is parsed with the shared Gson instance; parse failures are logged and
     * produce null instead of throwing.
     */
    override fun <M : Serializable?> getObject(
        key: String,
        classOfModelObject: Class<M>
    ): M? {
        val jsonModelObject = getString(key, "")
        return if (jsonModelObject != null) {
            try {
                JsonProvider.getInstance().gson.fromJson(jsonModelObject, classOfModelObject)
            } catch (e: Exception) {
                StorageMonitor.logError(
                    "Cannot convert string obtained from prefs into collection of type " + classOfModelObject.name,
                    e
                )
                null
            }
        } else null
    }

    override val userId: Int
        get() = getInt("user_id")

    override val emailId: String?
        get() = getString("email_id")

    override val userFullName: String?
        get() = getString("user_full_name")

    override val accessToken: String?
        get() = getString("access_token")

    override val teamName: String?
        get() = getString("team_name")

    override val refreshToken: String?
        get() = getString("refresh_token")

    override fun setObject(key: String, modelObject: Serializable) {
        // Objects are stored as Gson JSON strings, so they pass through the same two-store write
        // path as any other string.
        putString(key, JsonProvider.getInstance().gson.toJson(modelObject))
    }

    /**
     * Nullable fields are written only when present, so earlier values survive a partial response,
     * while userId, onboarding and stateId are always overwritten.
     */
    override fun saveAuthResponse(authResponse: AuthResponse) {
        putInt("user_id", authResponse.userId)
        authResponse.email?.let { putString("email_id", it) }
        authResponse.teamName?.let { putString("team_name", it) }
        authResponse.accessToken?.let { putString("access_token", it) }
        authResponse.refreshToken?.let { putString("refresh_token", it) }
        putBoolean("shouldShowOnboarding", authResponse.isShouldShowOnboarding)
        authResponse.stateName?.let { putString("user_state_name", it) }
        putInt("user_state_id", authResponse.stateId)
        if (authResponse.userDetails != null && authResponse.userDetails!!.userInfo != null) {
            putBoolean(
                "is_mobile_number_phone_verified",
                authResponse.userDetails?.userInfo!!.isMobileVerified
            )
        }
        val userDetails: RegisteredUserDetails? = authResponse.userDetails
        val firebaseConfig: FirebaseConfig = authResponse.firebaseConfig

        setObject("firebase_config_new", firebaseConfig)
        // User info is saved only when verifiedStatus is also present; saveUserInfo runs after the
        // team_name write above, so its team name wins.
        if (userDetails != null && userDetails.verifiedStatus != null) {
            putString("verified_status", userDetails.verifiedStatus)
            if (userDetails.userInfo != null) {
                saveUserInfo(userDetails.userInfo)
            }
        }
    }

    /**
     * Each putString here skips a null field and keeps the older stored value.
     */
    private fun saveUserInfo(registeredUserInfo: RegisteredUserInfo) {
        putString("referral_code", registeredUserInfo.shortRefCode)
        putString("mobile", registeredUserInfo.mobileNum)
        putString("user_full_name", registeredUserInfo.userFullName)
        putInt("segment", registeredUserInfo.userSegment)
        putString("utm_source", registeredUserInfo.utmSource)
        putString("utm_ref", registeredUserInfo.utmRef)
        putString("team_name", registeredUserInfo.teamName)
    }

    override fun setUtmTerm(value: String) {
        putString("utm_term", value)
    }

    override fun setAdvertiserFlag(defaultValue: Boolean) {
        putBoolean(PrefKeys.IS_ADVERTISER_ID_COLLECTION_ENABLED, defaultValue)
    }

    /**
     * With no stored value this reports true, so advertiser ID collection counts as enabled until
     * setAdvertiserFlag stores false.
     */
    override val isAdvertiserFlagSet: Boolean
        get() = getBoolean(PrefKeys.IS_ADVERTISER_ID_COLLECTION_ENABLED, true)


    override var clientConfigData: String
        get() = getString(PrefKeys.CLIENT_CONFIG_DATA, "")
        set(clientConfigData) {
            putString(PrefKeys.CLIENT_CONFIG_DATA, clientConfigData)
        }

    override fun setSiteId(siteId: String) {
        putString(PrefKeys.SITE_ID, siteId)
    }

    override fun setAppSiteId(siteId: String) {
        putString(PrefKeys.APP_SITE_ID, siteId)
    }

    override val primarySiteId: String?
        get() = getString(PrefKeys.APP_SITE_ID)

    override fun markInstallSourceChanged() {
        putBoolean("isInstallSourceChanged", true)
    }

    override var isFirebaseTokenSent: Boolean
        get() = getBoolean("firebase_token_sent", false)
        set(isTokenSent) {
            putBoolean("firebase_token_sent", isTokenSent)
        }

    override fun getExperimentToken(): String? {
        return getString("experiment-token")
    }

    override fun setExperimentToken(token: String) {
        putString("experiment-token", token)
    }

    override fun getAdvertiserId(): String? {
        return getString("advertiser_id")
    }

    override fun setAdvertiserId(advertiserId: String) {
        putString("advertiser_id", advertiserId)
    }

    override fun setFcmToken(fcmToken: String) {
        putString("fcm_token", fcmToken)
    }

    override fun setFirstLaunch(value: Boolean) {
        putBoolean("first_launch", value)
    }

    override fun isFirstLaunch(): Boolean {
        return getBoolean("first_launch", false)
    }

    override fun setUserLanguage(language: String) {
        putString("user_language", language)
    }

    override fun getAppLanguage(): String? {
        return getString("app_language")
    }

    override fun getUserLanguage(): String? {
        return getString("user_language")
    }

    override fun hasLanguageChanged(): Boolean {
        return getBoolean("lang_changed")
    }

    override fun clearGeoLocation() {
        // An empty string is stored rather than removing the key, so containsKey still reports the
        // key afterwards.
        putString("geo_location_data", "")
    }
}
