/*
 * Gives one place to reach several app-wide components, fetched lazily from the application's
 * component graph, and passes calls straight through to them. Most members forward to imageButton,
 * and a few go to currentIndexProvider, profileScheduler or sessionState. Each component is looked
 * up on first use and then reused by every later call on the same instance. Apart from those
 * cached references the class keeps no state, and values such as the auth token are read again on
 * each access.
 */
package core

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import io.reactivex.schedulers.Schedulers

class AppFeatureHelper {

    /**
     * Resolved once on first access through by lazy, so imageButton and appFeature always return
     * this same instance afterwards.
     */
    private val imageButtonHolder by lazy { DreamApplication.getInstance().getAppComponent().getAppFeature() }
    private val currentIndexHolder by lazy { DreamApplication.getInstance().getAppComponent().getCurrentIndexProvider() }
    private val sessionStateHolder by lazy { DreamApplication.getInstance().getAppComponent().getSessionState() }
    private val imageButton get() = imageButtonHolder
    /**
     * Points at scheduleHolder, which is declared further down; this works because the getter runs
     * only when called, after construction has created every delegate.
     */
    private val profileScheduler get() = scheduleHolder
    private val currentIndexProvider get() = currentIndexHolder
    val sessionState get() = sessionStateHolder
    private val scheduleHolder by lazy { DreamApplication.getInstance().getAppComponent().getProfileScheduler() }
    private val enterFadeHolder by lazy { DreamApplication.getInstance().getAppComponent().getEnterFadeSettings() }
    val enterFadeDuration get() = enterFadeHolder

    /**
     * Read on each access and returned by getAuthToken(), so later session changes are
     * seen. It has no initializer, so declaration order does not matter here.
     */
    private val authToken: String get() = imageButton.getSessionValue()

    /**
     * A property despite its name, so it is fetched again on each read; isLogoutPending goes
     * through it.
     */
    val getStorage get() = imageButton.getStorage()
    fun isLocalisationEnabled2(): Boolean {
        return imageButton.isLocalisationEnabled()
    }

    fun isRnBottomTabsEnabled(): Boolean {
        return imageButton.isRNBottomTabsEnabled()
    }

    fun getObserveAppInit() = imageButton.getAppInitObservable()


    val isHaptikInitEnabled: Boolean get() = imageButton.isHaptikInitEnable()
    val  gamesObservable get() = imageButton.getGamesObservable()

    fun setActiveGame(gameId: String) = imageButton.setActiveGame(gameId)

    fun gameByWlsId(gameId: String) = imageButton.getGameByWlsId(gameId)

    fun activeGame() = imageButton.getActiveGameConfig()

    val appQueryParams get() = imageButton.getAppQueryParams()

    fun setFlag(value : Boolean) = imageButton.setFlag(value)

    val session get() = imageButton.getSession()


    fun clearSession() = sessionState.clearState()
    val isNavigationVisible get() = currentIndexProvider.isRnHomePrefetchingEnabled()

    fun resetScheduleState() = profileScheduler.refreshUserProfileIfNeeded()

    /**
     * Falls back to "Cricket" when activeGame() returns null.
     */
    val gameName get() = activeGame()?.gameName ?: "Cricket"
    /**
     * True if either onboarding flag is set; isOnboardingPending() is not called when
     * isOnBoarding() already returns true.
     */
    val isNewUser get() = imageButton.isOnBoarding() || imageButton.isOnboardingPending()

    companion object {
        const val PROFILE_IS_MOBILE_NUMBER_PHONE_VERIFIED = "is_mobile_number_phone_verified"

        // Reads the flag from the device session profile instead of the app component, so no
        // instance is needed; @JvmStatic makes it callable as a static method from Java.
        @JvmStatic
        fun isMobileNumberVerified(): Boolean =
            DreamApplication.getInstance().getDevice().getSession().getProfile().getBoolean(PROFILE_IS_MOBILE_NUMBER_PHONE_VERIFIED)
    }
    val userId get() = imageButton.getUserId()
    val userName get() = imageButton.getUserName()
    val statusCode get()= imageButton.getApiStatusCode()

    val siteId get() = imageButton.getSiteId()

    fun mapError(error:Throwable)=imageButton.mapError(error)

    fun isLogoutPending(): Boolean {
        return getStorage.isLogoutPending()
    }

    fun refreshInitSettings() {
        // Passes Schedulers.io() to valueOf on the init settings request, then calls `$values`()
        // on the result and discards whatever it returns.
        imageButton.getInitSettingsRequest().valueOf(Schedulers.io()).`$values`()
    }

    fun getAuthToken(): String = authToken

    /**
     * The spread operator passes each tracker on as a separate vararg element.
     */
    fun trackEvent(events:NewEvents,vararg eventType:EventTracker)=imageButton.trackEvent(events,*eventType)

    fun trackEvent(trackable: Trackable) = imageButton.trackEvent(trackable)


    fun setStringValue(value:String) = imageButton.setStringValue(value)

    fun setSelection(value: String) {
        imageButton.setSelection(value)
    }

    val observeAppsFlyerData get() = imageButton.getAppsFlyerParams()

    val games get() = imageButton.getGames()
    /**
     * An empty label becomes "control"; any other label is converted with toString.
     */
    val label get()= imageButton.getLabel().let { if(it.isEmpty()) "control" else it.toString()}

    /**
     * Exposes the cached component for callers that need members not wrapped here.
     */
    val appFeature get() = imageButton

    fun onStubReady()=imageButton.notifyStubReady()

    fun hasBinder() = imageButton.hasBinder()
}
