/*
 * Provides shared entry points for app startup work. It lazily builds storage, controller, mutate
 * and device objects, and exposes them through static getters that the other methods call. Several
 * methods read device and attribution details from the application and controller, wrap them into
 * events, and send them through the controller's analyticsTracker. Other methods gate their work
 * on stored flags, such as the one-shot "animation" flag, the install-tracked checks and the
 * build-type checks that come before test info is stored. Background work runs through
 * getRootMenu.execute, and failures in the link and sync paths are logged through getHotspotBounds
 * instead of being thrown.
 */
package o

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * Holds lazily created app services and sends device and attribution analytics events.
 */
object popOutdatedAttrHolders {

    /**
     * These four constants are used only inside decryptString's rounds: keyChar2 and keyChar4
     * change the second char of each pair, and keyChar3 and keyChar1 change the first.
     */
    private val keyChar1: Char = '\u47fa'
    private val keyChar2: Char = '\u1696'
    private val keyChar3: Char = '\u169b'
    private val keyChar4: Char = '\u092f'

    /**
     * Kotlin lazy runs this block once, on the first getStorage call and not when the object
     * loads, and by default it guards that first run with a lock.
     */
    private val storageLazy: Lazy<ChecksSdkIntAtLeast> = lazy {
        DreamApplication.getInstance().storage
    }

    @JvmStatic
    fun getStorage(): ChecksSdkIntAtLeast {
        return storageLazy.value
    }

    private val appControllerLazy: Lazy<createCheckedTextView> = lazy {
        createCheckedTextView()
    }

    @JvmStatic
    fun getAppController(): createCheckedTextView {
        return appControllerLazy.value
    }

    private val mutateLazy: Lazy<mutate> = lazy { mutate() }

    @JvmStatic
    fun getMutate(): mutate { return mutateLazy.value }

    /**
     * The device object is built from the application context, so every later getDevice().context
     * call in this object sees that same context.
     */
    private val deviceLazy: Lazy<BinderThread> = lazy {
        AnimatorRes.Instrument(DreamApplication.getInstance().applicationContext)
    }

    @JvmStatic
    fun getDevice(): BinderThread {
        return deviceLazy.value
    }

    /**
     * Initializes the SDK if needed and, when [isAnimationEnabled] returns true,
     * fetches the link data for the app id and tracks it. Failures are logged.
     */
    @JvmStatic
    fun trackDeferredAppLink(dreamApplication: DreamApplication) {
        // Initialization has its own try, so a failure returns before any link fetch is attempted.
        try {
            if (!`ViewTimeCycle$RotationYset`.isInitialized()) {
                `ViewTimeCycle$RotationYset`.Instrument(dreamApplication)
            }
        } catch (e: Throwable) {
            getHotspotBounds.logException(e)
            return
        }
        try {
            // isAnimationEnabled also clears the stored flag, so the link data is fetched and
            // tracked only on the first run where the flag was still true.
            if (isAnimationEnabled()) {
                val appId = getDevice().context.getString(2131886218) // R.string.app_id
                setElevation.valueOf(appId, getDevice().context)
                    .valueOf { data: setElevation.valueOf ->
                        getAppController().analyticsTracker.trackEvent(
                            fireCustom(
                                makeWidgetCycle(data.values()),
                                `TypedValues$MotionType$Value`(data.Instrument()),
                                getArray(data.InstrumentAction())
                            )
                        )
                    }
                    .Instrument { e: Throwable -> getHotspotBounds.logException(e) }
                    .subscribe()
            }
        } catch (e: Throwable) {
            getHotspotBounds.logException(e)
        }
    }

    @JvmStatic
    fun refreshServices() {
        getRootMenu.execute { ServiceFactory.getInstance().Instrument().getRepository().Instrument() }
    }

    /**
     * Returns the stored "animation" flag, which stays true until this has been called once,
     * and then stores false.
     */
    @JvmStatic
    fun isAnimationEnabled(): Boolean {
        // The value is read before false is written. Swapping these lines would make every call
        // return false.
        val isAnimationEnabled: Boolean
        isAnimationEnabled = getStorage().getBoolean("animation", true)
        getStorage().putBoolean("animation", false)
        return isAnimationEnabled
    }

    @JvmStatic
    fun fetchAppsFlyerData(reactApplicationContext: ReactApplicationContext): Observable<Map<String, String>> {
        // A stream error is replaced by the value of startScroll.valueOf(). The Throwable handler
        // passed to Instrument sends the AppsFlyerDeeplinkExceptionOnStart event with the error
        // message.
        return getAppController().getAppsFlyerData().values(5L, TimeUnit.SECONDS)
            .onErrorReturn { startScroll.valueOf() }
            .Instrument { e: Throwable -> trackAppsFlyerTimeoutEvent(e) }
    }

    @JvmStatic
    private fun trackAppsFlyerTimeoutEvent(e: Throwable) {
        getAppController().valueOf(
            NewEvents("AppsFlyerDeeplinkExceptionOnStart").addProperty("errorMessage", e.message)
        )
    }

    @JvmStatic
    fun startTracking() {
        // The manager is started before any check, so it runs even when the method returns early.
        InterpolatorRes.valueOf.valueOf().getManager().start()

        // When getMutate().values() is false, only getMutate().valueOf() runs. Posting to the
        // controller and the pending refresh are skipped until a later call finds values() true.
        if (!getMutate().values()) {
            getMutate().valueOf()
            return
        }
        getAppController().onPostMessage()

        if (getStorage().isRefreshPending()) {
            getMutate().Instrument().refresh()
        }
    }

    @JvmStatic
    fun checkAndTrackInstall() {
        // Nothing runs if the install is already tracked or if install tracking is turned off.
        if (getAppController().isInstallTracked() || !getAppController().isInstallTrackingEnabled())
            return

        // The four calls on the HaptikWebView result run in the order written.
        Keep.InstrumentAction().HaptikWebView().apply {
            values()
            load()
            Instrument()
            InstrumentAction()
        }
    }

    /**
     * Reads the test device id, test case id and Jenkins job id from the intent and stores them.
     */
    @JvmStatic
    fun saveTestInfo(intent: Intent) {
        // Nothing is read while this flag is set
        if (removeItemAt.isDisabled) {
            return
        }
        if (!intent.hasExtra("deviceId")) {
            return
        }
        val deviceId = intent.getStringExtra("deviceId")
        if (deviceId.isNullOrEmpty())
            return
        val testDeviceId = intent.getStringExtra("deviceId")
        val testCaseId = intent.getStringExtra("testCaseId")
        val jenkinsJobId = intent.getStringExtra("jenkinsJobId")
        // The device id is updated for every build type. Only the writes to storage below depend
        // on the automator or perf build check.
        getDevice().updateDeviceId(testDeviceId)
        if (!getFillInIntent.isAutomatorBuild && !getFillInIntent.isPerfBuild) {
            return
        }
        // Each extra is stored only when it is non-null, so a missing testCaseId leaves any
        // earlier stored value unchanged.
        testDeviceId?.let {
            getStorage().putString("deviceId", it)
            name.valueOf(it)
        }
        testCaseId?.let {
            getStorage().putString("testCaseId", it)
        }
        jenkinsJobId?.let {
            getStorage().putString("jenkinsJobId", it)
        }

        // Store these values as custom keys
        trackTestInfo(testCaseId, jenkinsJobId)
    }

    @JvmStatic
    private fun trackTestInfo(testCaseId: String?, jenkinsJobId: String?) {
        val crashlytics = addDynamicShortcuts.values(willDraw.values)
        val callback = setCustomKeysBlock(testCaseId, jenkinsJobId)
        addDynamicShortcuts.InstrumentAction(crashlytics, callback)
    }

    private fun setCustomKeysBlock(
        testCaseId: String?,
        jenkinsJobId: String?
    ): `ShortcutInfoCompatSaver$NoopImpl`.() -> Unit {
        // The returned block runs with a `ShortcutInfoCompatSaver$NoopImpl` receiver and sets a
        // key only for non-null inputs. For example, testCaseId "TC1" with a null jenkinsJobId
        // sets only test_case_id.
        return {
            testCaseId?.let {
                values("test_case_id", it)
            }
            jenkinsJobId?.let {
                values("jenkins_job_id", it)
            }
        }
    }

    /**
     * Tracks device and attribution details.
     */
    @JvmStatic
    fun trackDeviceDetails() {
        val blend = getAppController().attributionMetadata // Attribution metadata
        val deviceDetails = DreamApplication.getInstance().onXdkEvent()
        val appsFlyer = getAppController().analyticsTracker

        // Each detail is wrapped in its own type before the seven values go to xRotate.
        val appVersion = KeyCache(deviceDetails.appVersionName)
        val attribution = setCustom(blend)
        val deviceName = height("${deviceDetails.manufacturer} ${deviceDetails.model}")
        val connectionType = getLength2D(deviceDetails.connectionType)
        val deviceId = Schlick(deviceDetails.deviceId)
        // isFirstInstall is taken from the controller's isLogoutPending result.
        val isFirstInstall = setScaleVelocity(getAppController().isLogoutPending())
        val operatorName = right(deviceDetails.operatorName)
        appsFlyer.trackEvent(
            xRotate(appVersion, attribution, connectionType, deviceName, deviceId, isFirstInstall, operatorName)
        )
    }

    /**
     * @return [PackageInfo] object.
     */
    @JvmStatic
    fun getPackageInfoWithPermissions(activity: Activity): PackageInfo {
        // Both branches pass the same flag value to getPackageInfo. API 33 and above takes it
        // through the PackageInfoFlags.of overload, and older versions use the int overload, so
        // callers get the same fields on either path.
        return with(activity.packageManager) {
            val info =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getPackageInfo(
                        activity.packageName,
                        PackageManager.PackageInfoFlags.of(4096L)
                    )
                else
                    getPackageInfo(activity.packageName, 4096)
            info
        }
    }

    @JvmStatic
    fun trackAppInitTime(appInitTimeString: String) {
        val blend = getAppController().attributionMetadata // Attribution metadata
        val deviceDetails = DreamApplication.getInstance().onXdkEvent()
        val appsFlyer = getAppController().analyticsTracker

        // These seven values are built exactly as in trackDeviceDetails. appInitTime is added and
        // passed first, so a change to a shared field here may need the same change there.
        val appVersion = KeyCache(deviceDetails.appVersionName)
        val attribution = setCustom(blend)
        val deviceName = height("${deviceDetails.manufacturer} ${deviceDetails.model}")
        val connectionType = getLength2D(deviceDetails.connectionType)
        val deviceId = Schlick(deviceDetails.deviceId)
        val isFirstInstall = setScaleVelocity(getAppController().isLogoutPending())
        val operatorName = right(deviceDetails.operatorName)
        val appInitTime = setProperty(appInitTimeString)
        appsFlyer.trackEvent(
            configureRelativeTo(
                appInitTime, appVersion, attribution, connectionType, deviceName,
                deviceId, isFirstInstall, operatorName
            )
        )
    }

    /**
     * Runs the device sync when both tracker flags are set. Failures are logged.
     */
    @JvmStatic
    fun syncDeviceIfEnabled() {
        try {
            // The return inside apply exits syncDeviceIfEnabled itself, because apply is inline.
            // The sync is queued only when both extraCallback and extraCallbackWithResult are
            // true.
            getAppController().apply {
                if (!analyticsTracker.extraCallback() || !analyticsTracker.extraCallbackWithResult())
                    return
            }
            getRootMenu.execute { getDevice().preferences.valueOf().InstrumentAction() }
        } catch (e: Exception) {
            getHotspotBounds.logException(e)
        }
    }

    @JvmStatic
    fun syncTrackerFlag() {
        // The stored preference is overwritten with the tracker's current extraCallback value each
        // time this is called.
        getDevice().preferences.values(getAppController().analyticsTracker.extraCallback())
    }

    /**
     * Decodes [encoded] two chars at a time and returns its first [length] chars.
     */
    @JvmStatic
    private fun decryptString(length: Int, encoded: CharArray): String {
        // The loop index lives in the shared field hasEnrolledFingerprints.valueOf, so the lock
        // keeps concurrent calls from moving each other's index.
        synchronized(hasEnrolledFingerprints.values) {
            var sum: Int
            val decoded = CharArray(encoded.size)
            var round: Int
            // The index is reset on each call and moves by two per pair. A 4-char input is handled
            // as pairs at 0 and 2, and the loop ends at 4.
            hasEnrolledFingerprints.valueOf = 0
            val block = CharArray(2)
            while (hasEnrolledFingerprints.valueOf < encoded.size) {
                block[0] = encoded[hasEnrolledFingerprints.valueOf]
                block[1] = encoded[hasEnrolledFingerprints.valueOf + 1]
                // sum restarts at the same value for every pair and drops by a fixed step in each
                // of the 16 rounds.
                sum = 58224
                round = 0
                while (round < 16) {
                    // The second char is updated from the first, and then the first from the
                    // already-updated second. Each step uses the other's newest value, so the
                    // order of these two lines matters.
                    block[1] = (block[1].toInt() - (block.get(0).toInt() + sum xor (block.get(0).toInt() shl 4) + keyChar2.toInt() xor (block.get(0).toInt() ushr 5) + keyChar4.toInt())).toChar()
                    block[0] = (block[0].toInt() - (block.get(1).toInt() + sum xor (block.get(1).toInt() shl 4) + keyChar3.toInt() xor (block.get(1).toInt() ushr 5) + keyChar1.toInt())).toChar()
                    sum = sum - 40503
                    round++
                }
                decoded[hasEnrolledFingerprints.valueOf] = block[0]
                decoded[hasEnrolledFingerprints.valueOf + 1] = block[1]
                hasEnrolledFingerprints.valueOf += 2
            }
            // Only the first length chars are returned. length must not exceed encoded.size.
            return String(decoded, 0, length)
        }
    }

    fun trackInstallIfNeeded() {
        if (getAppController().getInitSettings() == 0) {
            // The 1 is stored before the inner check, so it is written even when onXdkEvent() is
            // nonzero and no event is sent.
            getStorage().putInt(api.Instrument, 1)
            if (getAppController().onXdkEvent() == 0) {
                trackAppInstalled()
            }
        }
    }

    @JvmStatic
    private fun trackAppInstalled() {
        val attribution = getAppController().attributionMetadata // Attribution metadata
        val deviceDetails = DreamApplication.getInstance().onXdkEvent()
        val appsFlyer = getAppController().analyticsTracker
        // The event combines device details, the controller's isLogoutPending flag as
        // isFirstInstall, and the attribution metadata in one AppInstalled event.
        val events = NewEvents("AppInstalled").addProperty(
            "platform",
            decryptString(11 - View.MeasureSpec.makeMeasureSpec(0, 0), CharArray(0)).intern()
        )
            .addProperty(
                "device",
                "${deviceDetails.manufacturer} ${deviceDetails.model}"
            )
            .addProperty("appVersion", deviceDetails.appVersionName)
            .addProperty("", deviceDetails.isLogoutPending())
            .addProperty("deviceFingerprint", deviceDetails.deviceId)
            .addProperty("serviceProvider", deviceDetails.operatorName)
            .addProperty("connectionType", deviceDetails.connectionType)
            .addProperty("isFirstInstall", getAppController().isLogoutPending())
            .addProperty("attributionMetadata", attribution)
        appsFlyer.trackEvent(events)
    }
}
