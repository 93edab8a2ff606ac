/*
 * Keeps the signed-in user's session: it reads the stored access and refresh tokens, renews the
 * access token through a blocking, retried HTTP call, and logs the user out by clearing local
 * state. It also identifies the user to analytics with profile properties fetched over GraphQL,
 * and builds campaign parameters from device and event data. Device and the two services are
 * resolved on first use, while the HTTP client is taken at construction. Storage is shared by
 * every step: the token refresh writes the new access token there, and onLoggedOut clears all of
 * it.
 */
package app

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.BaseCampaignRequest
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.TokenRequest
import com.app.dream11.utils.Strings
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.Serializable

class UserSession(
  provider: IAppDataProvider,
  serviceProvider: ServiceProvider,
  private val messagePool: MessagePool<NotifyMessage>
) : AnalyticsFeature(provider, serviceProvider) {

  private val device: Device by lazy { provider.getDevice() }
  private val appService: AppService by lazy { serviceProvider.getAppService() }
  private val eventServices: EventServices by lazy { serviceProvider.getEventServices() }
  private val httpClient: HttpClient = serviceProvider.getHttpClient()

  fun getStoredAccessToken(): String = database.getStorage().readString("access_token")

  fun getDeviceModel(): String = device.getDeviceModel()

  fun getImei(): String = device.getImei()

  fun getDeviceId(): String = device.getDeviceId()

  fun getMacAddress(): String = device.getMacAddress()

  fun getDeviceVersion(): Int = device.getVersionCode()

  fun getAppsFlyerChannelName(): String =
    dataProvider.getEventData().getAppsFlyerData().getAppsFlyerChannelName()

  fun getAppsFlyerId(): String =
    dataProvider.getEventData().getAppsFlyerData().getAppsFlyerId()

  fun getAccessToken(): String = database.getStorage().readString("access_token")

  fun getRefreshToken(): String = database.getStorage().readString("refresh_token")

  /**
   * Blocks the calling thread until the refresh ends. It returns null when no access token is
   * stored or the server rejects the request with a status below 500, the new access token on
   * success, and "500" once the retries give up.
   */
  fun refreshAccessToken(): String? {
    val accessToken = database.getStorage().readString("access_token")
    // An empty access token means there is no session, so nothing is sent over the network.
    if (accessToken.isEmpty()) return null

    val refreshToken = database.getStorage().readString("refresh_token")
    val tokenRequest = TokenRequest(
      dataProvider.getDevice(),
      dataProvider.getEventData()
    ).apply { setRefreshToken(refreshToken) }
    val httpService = httpClient.getHttpInterface()

    // Stays "500" when the refresh call never completes
    var token: String? = "500"
    // The retry count and delay come from app config and are passed on to retryWithDelay, which
    // sets how errors are retried.
    val retryCount = appService.getLong("refresh_token_retry_count").toInt()
    val retryInterval = appService.getLong("refresh_token_retry_interval")
    val shouldSendRetryEvent = appService.getBoolean("should_send_retry_event")

    // The callable stores its result in token as a side effect, so a call that keeps throwing
    // leaves token at "500".
    Observable.fromCallable { token = refreshTokenCall(httpService, tokenRequest) }
      .retryWhen(retryWithDelay(retryCount, retryInterval))
      .doOnError { e ->
        if (e !is IllegalStateException && shouldSendRetryEvent) {
          runInBackground {
            val event = NewEvents("RefreshTokenException")
            event.addProperty("exception", e.message)
            trackEvent(event)
          }
        }
      }
      .blockingSubscribe(
        { },
        {
          // Handling the error here keeps it from being thrown to the caller, who gets "500"
          // instead.
          if (shouldSendRetryEvent) {
            trackEvent(NewEvents("RefreshTokenMaxOut"), EventTracker.IN_HOUSE)
          }
        }
      )

    return token
  }

  // Server errors throw so that the call is retried
  private fun refreshTokenCall(
    httpService: HttpInterface,
    tokenRequest: TokenRequest
  ): String? {
    // execute() is synchronous, which fits the blocking subscribe above.
    val tokenResponse = httpService.updateToken(tokenRequest).execute()
    // For example, a 503 throws and is retried, a 401 returns null with no retry, and a 200 with a
    // body is parsed and stored.
    return if (tokenResponse.isSuccessful && tokenResponse.body() != null) {
      tokenResponse.body()?.let { parseAccessToken(it) } ?: ""
    } else if (tokenResponse.code() >= 500) {
      throw IllegalStateException("retry")
    } else {
      null
    }
  }

  /**
   * getString throws JSONException when accessToken is missing. Only the access token is saved,
   * and the stored refresh token is left as it was.
   */
  private fun parseAccessToken(body: ResponseBody): String {
    val jsonObject = JSONObject(body.string())
    val accessToken = jsonObject.getString("accessToken")
    database.getStorage().putString("access_token", accessToken)
    return accessToken
  }

  /**
   * The server call is scoped to the active game's WLS slug. onLoggedOut runs on both success and
   * error, so local state is cleared even when the server call fails. An error still reaches the
   * subscriber, because map is skipped on error.
   */
  fun logOutUser(): Observable<Boolean> {
    trackLogout("manual")
    val logoutRequest = LogoutRequest(device, dataProvider.getEventData())
    return getActiveGameObservable()
      .flatMap { game ->
        logoutRequest.setWlsSlug(game.getWLSSlug())
        httpClient.getGraphQlService().logoutFromAllDevices(logoutRequest)
      }
      .doOnNext { onLoggedOut() }
      .doOnError { onLoggedOut() }
      .map { true }
      .subscribeOn(Schedulers.io())
  }

  /**
   * Records a "Log Out" event whose action is the given reason; logOutUser passes "manual".
   */
  fun trackLogout(explicitSignOut: String?) {
    val method = explicitSignOut
    logEvent(
      "Log Out",
      hashMapOf("action" to method)
    )
  }

  fun onLoggedOut() {
    // Analytics, the user cache and storage are cleared here. This removes both tokens, so
    // getAccessToken returns what storage yields for a missing key until the next login.
    eventServices.reset()
    UserCache.clear()
    messagePool.publish(NotifyMessage(NotifyType.LOG_OUT))
    database.getStorage().clear()
    SessionCleaner.clear(DreamApplication.getContextObject())
    DreamApplication.getInstance().getEventEmitter()
      .sendEvent("ON_APP_LOGOUT", BridgeEvent.Data.Empty(), false)
  }

  private fun refreshUserProperties() {
    // Skipped when no user is logged in. On failure the synced flag is set to false, so a later
    // refreshUserProfileIfNeeded tries again.
    if (!isUserLoggedIn()) return

    httpClient.getGraphQlService().getUserProperties()
      .subscribeOn(Schedulers.io())
      .subscribe(
        { response ->
          val userName = database.getStorage().getUserName()
          val userEmail = database.getStorage().getUserEmail()
          trackLogin(
            userName,
            userEmail,
            buildUserProperties(response)
          )
        },
        { eventServices.setUserPropertiesSynced(false) }
      )
  }

  fun trackLogin(
    userName: String?,
    userEmail: String?,
    properties: Map<String, Serializable?>?
  ) {
    // The balance is stored as text. buildUserProperties always includes this key, so when the
    // profile is null the stored value becomes the string "null".
    if (properties != null && properties.containsKey("currentAccountBalance")) {
      database.getStorage().putString(
        "user_current_balance",
        properties["currentAccountBalance"].toString()
      )
    }
    // The same identity is sent to two trackers: eventServices and UserTracker.
    eventServices.identify(UserIdentity(getUserId(), userName, properties))
    UserTracker.identify(
      UserIdentity(getUserId(), userName, properties)
    )
  }

  fun checkSessionState() {
    // Logs out when hasValue finds no session data but does find a WLS slug.
    val hasSession = hasValue(database.getStorage().getSessionData())
    val hasWlsSlug = hasValue(getWlsSlug())
    if (!hasSession && hasWlsSlug) {
      onLoggedOut()
    }
  }

  fun refreshUserProfileIfNeeded() {
    val isSynced = eventServices.isUserPropertiesSynced()
    if (!isSynced) {
      refreshUserProperties()
    }
  }

  fun getMe(): Observable<MeQuery.Data> = httpClient.getGraphQlService().getMe()

  fun applyUserLanguage(userLang: FetchUserLangQuery.Data) {
    // The localisation flag is set before any early return, so it is applied even when the user
    // has no preferred language.
    LanguageManager.getInstance()
      .setLocalisationEnabled(isLocalisationEnabled())
    val userLangPref = userLang.getUserLangPref()
    if (userLangPref?.getPreferredLang() == null) return
    // The preferred language is only applied when the server reports success.
    if (userLangPref.getSuccess()) {
      LanguageManager.getInstance()
        .setPreferredLang(userLangPref.getPreferredLang().orEmpty())
    }
  }

  fun fetchUserLanguage(): Observable<FetchUserLangQuery.Data> =
    httpClient.getGraphQlService().fetchUserLang()

  fun setMobileVerified(isVerified: Boolean) {
    database.getStorage().putBoolean("is_mobile_number_phone_verified", isVerified)
  }

  fun saveAuthResponse(saveAuthResponse: AuthResponse?) {
    eventServices.saveAuthResponse(saveAuthResponse)
  }

  fun getWlsSlug(): String =
    device.getAppInfo().getWls().getSlug()

  fun trackContactUs(chatSource: String?) {
    // fromCallable needs a non-null result, so 1 is returned. The blocking subscribe only covers
    // building the event, because tracking runs in the background.
    Observable.fromCallable {
      val event = NewEvents(
        "ContactUsTapped",
        EventCategory.LOGIN
      )
      event.addProperty("contactUsReason", chatSource)
      trackEventInBackground(event)
      1
    }.blockingSubscribe()
  }

  fun trackEventInBackground(newEvents: NewEvents) {
    runInBackground { trackEvent(newEvents) }
  }

  fun onSessionChanged() {
    // This subscribes with no error handler, and the advertising id is passed on as its toString()
    // form.
    device.getAdvertisingId().subscribe { advertisingId ->
      eventServices.setAdvertisingId(advertisingId.toString())
    }
  }

  fun getContactLink(): String =
    serviceProvider.getAppService().getString("mobile_verify_bottomsheet_contact_link")

  fun getConfigObservable(): Observable<String> =
    serviceProvider.getConfig().getConfigObservable()

  fun isMobileOnlyRegistration(): Boolean =
    serviceProvider.getConfig().getRemoteConfig().isValueEqual(
      "mobileOnlyRegistrationAndroid",
      "mobile_number_only"
    )

  /**
   * Returns an empty label when the remote config value is not "mobile_number_only".
   */
  fun getRegistrationFlowLabel(): String =
    if (isMobileOnlyRegistration()) "mobile only flow" else ""

  fun resetCache() {
    serviceProvider.getEventServices().clearCache()
  }

  fun buildCampaignParams(
    includePartnerType: Boolean,
    isLoginSource: Boolean
  ): HashMap<String, Serializable> {
    val campaignRequest = BaseCampaignRequest(
      device,
      dataProvider.getEventData(),
      isLoginSource
    )
    val utmParamsBuilder = campaignRequest.getUtmParamsBuilder()
    val appInfoBuilder = campaignRequest.getAppInfoBuilder()

    // Missing UTM values become "", so each of the seven keys is always present.
    val utmMap = hashMapOf(
      "utm_source" to (utmParamsBuilder.getUtm_source().value ?: ""),
      "utm_medium" to (utmParamsBuilder.getUtm_medium().value ?: ""),
      "utm_term" to (utmParamsBuilder.getUtm_term().value ?: ""),
      "utm_content" to (utmParamsBuilder.getUtm_content().value ?: ""),
      "utm_campaign" to (utmParamsBuilder.getUtm_campaign().value ?: ""),
      "utm_retarget" to (utmParamsBuilder.getUtm_retarget().value ?: ""),
      "utm_retarget_content" to
        (utmParamsBuilder.getUtm_retarget_content().value ?: "")
    )
    // With includePartnerType set, utmMap gains an eighth key, utm_appstore.
    if (includePartnerType) {
      utmMap["utm_appstore"] = Strings.PartnerType.get(this)
    }

    val appMap = hashMapOf<String, Serializable>(
      "appId" to (appInfoBuilder.getAppId().value ?: ""),
      "appsFlyerId" to (appInfoBuilder.getAppsFlyerId().value ?: ""),
      "appsFlyerChannelName" to
        (appInfoBuilder.getAppsFlyerChannelName().value ?: ""),
      "IsFromLogin" to isLoginSource
    )

    // The result nests the two maps under "utmParams" and "appInfo". appInfo also carries the
    // isLoginSource flag as IsFromLogin.
    return hashMapOf<String, Serializable>(
      "utmParams" to utmMap,
      "appInfo" to appMap
    )
  }

  companion object {
    /**
     * Always returns all 23 keys. When the response has no userProperties, every value is null
     * rather than the key being left out.
     */
    private fun buildUserProperties(response: UserPropertiesQuery.Data): Map<String, Serializable?> {
      val userProperties = response.getMe().getUserProperties()
      return mapOf<String, Serializable?>(
        "currentAccountBalance" to userProperties?.getCurrentAccountBalance(),
        "currentCashBonusBalance" to userProperties?.getCurrentCashBonusBalance(),
        "currentDepositBalance" to userProperties?.getCurrentDepositBalance(),
        "currentWinningsBalance" to userProperties?.getCurrentWinningsBalance(),
        "userId" to userProperties?.getUserId(),
        "userSegment" to userProperties?.getUserSegment(),
        "regFromWlsId" to userProperties?.getRegFromWlsId(),
        "commEmailId" to userProperties?.getCommEmailId(),
        "email" to userProperties?.getEmail(),
        "phone" to userProperties?.getPhone(),
        "dateOfBirth" to userProperties?.getDateOfBirth(),
        "state" to userProperties?.getState(),
        "teamName" to userProperties?.getTeamName(),
        "refId" to userProperties?.getRefId(),
        "country" to userProperties?.getCountry(),
        "familyId" to userProperties?.getFamilyId(),
        "allowSmsNotification" to userProperties?.getAllowSmsNotification(),
        "fpvScore" to userProperties?.getFpvScore(),
        "isCommEmailVerified" to userProperties?.isCommEmailVerified(),
        "isMobileVerified" to userProperties?.isMobileVerified(),
        "registrationSource" to userProperties?.getRegistrationSource(),
        "utmFullString" to userProperties?.getUtmFullString(),
        "firstName" to userProperties?.getFirstName()
      )
    }
  }
}
