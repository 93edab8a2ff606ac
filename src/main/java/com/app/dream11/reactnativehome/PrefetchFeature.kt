/*
 * Builds the GraphQL prefetch requests for the home screen from remote experiment flags and local
 * app settings. Every flag or setting read through the private getters is also recorded: flags in
 * groupedValues by namespace and key, and settings in singleValues by key. Only the first value
 * seen for a key is kept. hasChanges later re-reads each recorded key, and on the first mismatch
 * it sends a diff analytics event and returns true. The query builders must therefore run before
 * hasChanges; with nothing recorded yet, hasChanges returns false.
 */
package com.app.dream11.reactnativehome

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.dream11.UTMParams
import com.app.dream11.model.IAppDataProvider
import o.AnalyticsFeature
import shared.AppService
import o.Deferred
import common.Device
import o.DiffFlag
import o.ExperimentValue
import o.FeatureFlag
import o.FlagDiffEvent
import common.GraphQlInput
import shared.AppHttpClient as HttpClient
import com.apollographql.apollo.api.Response
import shared.ServiceProvider
import o.parseInt
import o.round
import o.runBlockAsync
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class PrefetchFeature(
  serviceProvider: ServiceProvider,
  appDataProvider: IAppDataProvider
) : AnalyticsFeature(appDataProvider, serviceProvider) {

  /**
   * Page size used when the current site is not in the allow list, or when neither split home nor
   * collapsable matches is active.
   */
  private val fallbackValue = 20
  private var httpClient: HttpClient = serviceProvider.httpClient
  /**
   * Flag snapshot keyed by namespace, then by key within that namespace; the inner HashMap is not
   * thread-safe, so writes to it go through cacheValue's lock.
   */
  private val groupedValues = ConcurrentHashMap<String, HashMap<String, ExperimentValue>>()
  /**
   * Setting snapshot keyed by setting name, compared against appService in hasChangedSettings.
   */
  private val singleValues = ConcurrentHashMap<String, ExperimentValue>()
  private var device: Device = appDataProvider.device
  private var appService: AppService = serviceProvider.appService

  /**
   * Records a flag value under its namespace and key, keeping the first value stored for that key;
   * later reads of the same key leave the snapshot unchanged. The read-modify-write of the inner
   * map is done under the instance lock.
   */
  private fun cacheValue(
    namespace: String,
    key: String,
    type: PrefetchExperimentTypes,
    value: Any
  ) {
    synchronized(this) {
      val currentMap = groupedValues[namespace] ?: HashMap()
      if (!currentMap.containsKey(key)) {
        currentMap[key] = ExperimentValue(value, type)
      }
      groupedValues[namespace] = currentMap
    }
  }

  /**
   * Settings counterpart of cacheValue; the first value recorded for a key wins.
   */
  private fun cacheSettingValue(key: String, type: PrefetchExperimentTypes, value: Any) {
    synchronized(this) {
      if (!singleValues.containsKey(key)) {
        singleValues[key] = ExperimentValue(value, type)
      }
    }
  }

  /**
   * Each typed getter reads the flag, records the value with its type tag, and returns it, so
   * every value the queries use is later checked by hasChangedExperimentValue. The comparison
   * there calls the two-argument getBoolean, not this three-argument form.
   */
  private fun getBooleanFlag(namespace: String, key: String): Boolean {
    val value = serviceProvider.experiments.flags.getBoolean(namespace, key, true)
    cacheValue(namespace, key, PrefetchExperimentTypes.BOOLEAN, value)
    return value
  }

  private fun getStringFlag(namespace: String, key: String): String {
    val value = serviceProvider.experiments.flags.getString(namespace, key, true)
    cacheValue(namespace, key, PrefetchExperimentTypes.STRING, value)
    return value
  }

  private fun getDoubleFlag(namespace: String, key: String): Double {
    val value = serviceProvider.experiments.flags.getDouble(namespace, key, true)
    cacheValue(namespace, key, PrefetchExperimentTypes.DOUBLE, value)
    return value
  }

  /**
   * Reads a local app setting and records it in singleValues for hasChangedSettings.
   */
  private fun getBooleanSetting(key: String): Boolean {
    val value = appService.getBoolean(key)
    cacheSettingValue(key, PrefetchExperimentTypes.BOOLEAN, value)
    return value
  }

  fun isPromotedTourHomeEnabled(): Boolean {
    return getBooleanFlag("is_promoted_tour_v1_home_enabled", "value")
  }

  /**
   * The flag is read as a double and truncated by toInt, so 123.9 becomes 123; 0 is treated as "no
   * tour" by the callers.
   */
  private fun getPromotedTourId(): Int {
    return getDoubleFlag("is_promoted_tour_v1_home_enabled", "tourId").toInt()
  }

  /**
   * The flag threshold is returned only when the current site id is in the allow list, otherwise
   * 20.0. For example, with allowedSiteIds "1,7," the trailing empty entry is dropped, giving
   * ["1", "7"], and wlsId "7" returns the flag threshold while wlsId "3" returns 20.0. Ids are
   * compared as exact strings, so "1, 7" would yield " 7" and not match "7".
   */
  private fun getSplitHomeThreshold(): Double {
    val threshold = getDoubleFlag("should_show_split_home", "initialPageSize")
    val allowedSiteIds = getStringFlag("should_show_split_home", "allowedSiteIds")
    val currentWLSId = activeGameConfig.wlsId

    val listOfAllowedCats = allowedSiteIds.split(",".toRegex())
      .dropLastWhile { it.isEmpty() }

    val siteIds = listOf(*listOfAllowedCats.toTypedArray())

    return if (siteIds.contains(currentWLSId)) {
      threshold
    } else {
      fallbackValue.toDouble()
    }
  }

  /**
   * Same allow-list rule as getSplitHomeThreshold, but using the offers-on-home namespace and
   * keys.
   */
  private fun getOffersHomeThreshold(): Double {
    val threshold =
      getDoubleFlag("should_show_offers_on_home", "upcoming_matches_initial_page_size")
    val allowedSiteIds = getStringFlag("should_show_offers_on_home", "offers_on_home_allowed_site_ids")
    val currentWLSId = activeGameConfig.wlsId

    val listOfAllowedCats = allowedSiteIds.split(",".toRegex())
      .dropLastWhile { it.isEmpty() }

    val siteIds = listOf(*listOfAllowedCats.toTypedArray())

    return if (siteIds.contains(currentWLSId)) {
      threshold
    } else {
      fallbackValue.toDouble()
    }
  }

  /**
   * Split home takes priority over collapsable matches, and when both are off the result is 20.
   * Because && short-circuits, a setting is read, and so recorded, only when its flag is true. A
   * change to that setting alone is therefore not seen by hasChanges until the flag is true at
   * read time.
   */
  private fun getHomeMatchesThreshold(): Int? {
    val isCollapsableMatchesAllowed =
      getBooleanFlag("should_show_offers_on_home", "show_home_collapsable_matches") && getBooleanSetting(
        "should_show_collapsable_matches"
      )
    val isSplitHome =
      getBooleanFlag("should_show_split_home", "value") && getBooleanSetting("should_show_split_home")

    return when {
      isSplitHome -> round(getSplitHomeThreshold())
      isCollapsableMatchesAllowed -> round(getOffersHomeThreshold())
      else -> fallbackValue
    }
  }

  /**
   * Collects every home flag for the upcoming-matches request in one call.
   * getPromotedTourIdsAtBottom runs twice, but the first-value-wins cache records its flags only
   * once. An empty personalisation variant is sent as null, and contests are included only when
   * the sport slug is "cricket".
   */
  fun upcomingMatchesQuery(): Deferred<Response<ShmeUpcomingMatchesQuery.Data>> {
    return httpClient.queries.upcomingMatches(
      wlsSlug = activeGameConfig.wlsSlug,
      wlsId = activeGameConfig.wlsId.parseInt(0),
      matchCountdownWindow = 1,
      promotedTourIds = getPromotedTourIdsAtBottom(),
      // The filters flag is only read so that its value is cached for hasChanges()
      carousalIds = areFiltersOnHome().let { null },
      variant = getHomePersonalisationVariant().ifEmpty { null },
      matchSection = MatchSection.FORYOU,
      numberOfPreLiveMatches = 1,
      shouldIncludeContest = isContestOnHomeEnabled() && activeGameConfig.wlsSlug == "cricket",
      shouldIncludeOthers = isMarqueePlayersOnHome(),
      shouldFetchOffers = getHomeMatchesThreshold(),
      shouldIncludeV3Tours = getPromotedTourIdsAtBottom(),
      shouldIncludeSuggestedTours = isSuggestedToursOnHome()
    )
  }

  /**
   * Computes the moment ten days before now. Calendar.add handles rolling back across month and
   * year boundaries, and that moment is passed as the second CompareDate field with the other four
   * left null.
   */
  fun myMatchesCarouselQuery(): Deferred<Response<MyMatchesCarouselQuery.Data>> {
    val startDate = Date()
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = startDate
    cal.add(Calendar.DATE, -10)
    val timeBeforeSomeDays = cal.time
    val compareDate = CompareDate(
      GraphQlInput.optional(null),
      GraphQlInput.optional(timeBeforeSomeDays),
      GraphQlInput.optional(null),
      GraphQlInput.optional(null),
      GraphQlInput.optional(null)
    )
    return httpClient.queries.myMatchesCarousel(
      wlsSlug = activeGameConfig.wlsSlug,
      numberOfMatches = null,
      compareDate = compareDate
    )
  }

  /**
   * An onboarding banner request asks only for that banner type; otherwise it asks for league
   * banners and DS ads. UTM values come from the device's current UTM params, and utm_ref is
   * parsed as an integer with 0 used when parsing fails. When no UTM params exist, the banner UTM
   * input is sent as null.
   */
  fun offersQuery(shouldShowOnboardingBanner: Boolean): Deferred<Response<OffersQuery.Data>> {
    val bannerType: ArrayList<FeedBannerType> = ArrayList()
    if (shouldShowOnboardingBanner) {
      bannerType.add(FeedBannerType.ONBOARDING_BANNER)
    } else {
      bannerType.add(FeedBannerType.LEAGUE_BANNER)
      bannerType.add(FeedBannerType.DS_ADS)
    }
    val utmParams: UTMParams? = device.utmParams.value
    val bannerUtmParams = if (utmParams != null) {
      BannerUtmParams(
        GraphQlInput.optional(utmParams.getValueForName("utm_source")),
        GraphQlInput.optional(utmParams.getValueForName("utm_campaign")),
        GraphQlInput.optional(utmParams.getValueForName("utm_term")),
        GraphQlInput.optional(utmParams.getValueForName("utm_medium")),
        GraphQlInput.optional(
          utmParams.getValueForName("utm_ref").parseInt(0)
        ),
        GraphQlInput.optional(utmParams.getValueForName("utm_content"))
      )
    } else null

    return if (bannerType.isNotEmpty()) {
      httpClient.queries.offers(
        wlsSlug = activeGameConfig.wlsSlug,
        size = Size.SMALL,
        bannerType,
        bannerUtmParams,
        shouldShowDsPromotionalComponent()
      )
    } else {
      httpClient.queries.offers(
        wlsSlug = activeGameConfig.wlsSlug,
        size = Size.SMALL,
        bannerType = null,
        bannerUtmParams,
        shouldShowDsPromotionalComponent()
      )
    }
  }

  fun promotionalMatchesQuery(): Deferred<Response<PromotionalMatchesQuery.Data>> {
    return httpClient.queries.promotionalMatches(
      wlsSlug = activeGameConfig.wlsSlug,
      promotedTourIds = getPromotedTourIds()
    )
  }

  /**
   * Returns either an empty list or a single-element list. The tour id is added only when the
   * promoted-tour flag is on and the id is non-zero.
   */
  private fun getPromotedTourIds(): ArrayList<Int> {
    val promotedTourIds = ArrayList<Int>()
    val shouldShowPromotedTour = isPromotedTourHomeEnabled()
    val tourId = getPromotedTourId()
    if (shouldShowPromotedTour && tourId != 0) {
      promotedTourIds.add(tourId)
    }
    return promotedTourIds
  }

  private fun areFiltersOnHome(): Boolean {
    return getBooleanFlag("filters_on_home", "value")
  }

  private fun getHomePersonalisationVariant(): String {
    return getStringFlag("home_personalisation_variant", "value")
  }

  /**
   * Both the setting and the flag are read before combining, so both are always recorded for
   * change detection.
   */
  private fun isContestOnHomeEnabled(): Boolean {
    val isEnabled = getBooleanSetting("is_contest_on_home_enabled")
    val experimentValue = getBooleanFlag("is_contest_on_home_exp", "value")
    return isEnabled && experimentValue
  }

  private fun isMarqueePlayersOnHome(): Boolean {
    val value = getBooleanFlag("should_show_marquee_players_on_home", "value")
    val isEnabled = getBooleanSetting("should_show_marquee_players_on_home")
    return value && isEnabled
  }

  /**
   * All three conditions must hold; isSuggestedToursAllowed is called only when the first two are
   * true, because && short-circuits.
   */
  private fun isSuggestedToursOnHome(): Boolean {
    val value = getBooleanFlag("should_show_suggested_tours_on_home", "isSuggestedToursEnabled")
    val isEnabled = getBooleanSetting("should_show_suggested_tours_on_home")

    return (value && isEnabled && isSuggestedToursAllowed())
  }

  /**
   * Checks site membership with the same comma-split allow-list rule as the threshold getters.
   */
  private fun isSuggestedToursAllowed(): Boolean {
    val allowedSiteIds = getStringFlag("should_show_suggested_tours_on_home", "suggestedToursAllowedSiteIds")
    val currentWLSId = activeGameConfig.wlsId

    val listOfAllowedCats = allowedSiteIds.split(",".toRegex())
      .dropLastWhile { it.isEmpty() }

    val siteIds = listOf(*listOfAllowedCats.toTypedArray())

    return siteIds.contains(currentWLSId)
  }

  /**
   * Like getPromotedTourIds, but it also requires the horizontal cards not to be placed at the
   * bottom. The check is an explicit comparison with false.
   */
  private fun getPromotedTourIdsAtBottom(): ArrayList<Int> {
    val promotedTourIds = ArrayList<Int>()
    val shouldShowPromotedTour = isPromotedTourHomeEnabled()
    val tourId = getPromotedTourId()
    if (shouldShowPromotedTour && tourId != 0 && isHorizontalCardsAtBottom() == false) {
      promotedTourIds.add(tourId)
    }
    return promotedTourIds
  }

  /**
   * The flag is read as a number, and any value above zero counts as enabled; both values are read
   * eagerly, so both are recorded.
   */
  private fun shouldShowDsPromotionalComponent(): Boolean {
    val dsPromotionalComponentSize = getDoubleFlag("show_ds_promotional_component", "value")
    val shouldShowUpsellingBanners = getBooleanSetting("should_show_upselling_banners")
    return shouldShowUpsellingBanners && dsPromotionalComponentSize > 0.0
  }

  /**
   * Requires the flag, site membership, and either split home or offers-on-home to be allowed. The
   * && and || chain stops early, so the later checks and their recordings are skipped once an
   * earlier operand decides the result.
   */
  private fun isHorizontalCardsAtBottom(): Boolean? {
    val shouldShowHorizontalCardsAtBottom =
      getBooleanFlag("should_show_horizontal_cards_at_bottom", "value")
    val currentWLSId = activeGameConfig.wlsId

    val allowedSiteIds = getStringFlag("should_show_horizontal_cards_at_bottom", "horizontal_cards_allowed_site_ids")
    val listOfAllowedCats = allowedSiteIds.split(",".toRegex())
      .dropLastWhile { it.isEmpty() }

    val siteIds = listOf(*listOfAllowedCats.toTypedArray())

    return shouldShowHorizontalCardsAtBottom && siteIds.contains(currentWLSId) &&
      (isSplitHomeAllowed() || isOffersOnHomeAllowed() == true)
  }

  private fun isOffersOnHomeAllowed(): Boolean? {
    val isCollapsableMatchesAllowed =
      getBooleanFlag("should_show_offers_on_home", "show_home_collapsable_matches") && getBooleanSetting(
        "should_show_collapsable_matches"
      )
    val allowedSiteIds = getStringFlag("should_show_offers_on_home", "offers_on_home_allowed_site_ids")
    val currentWLSId = activeGameConfig.wlsId
    val listOfAllowedCats = allowedSiteIds.split(",".toRegex())
      .dropLastWhile { it.isEmpty() }

    val siteIds = listOf(*listOfAllowedCats.toTypedArray())

    return isCollapsableMatchesAllowed && siteIds.contains(currentWLSId)
  }

  /**
   * Unlike getSplitHomeThreshold, which only picks a number, this returns whether split home
   * applies at all: both the flag and the setting must be on and the site must be allowed.
   */
  private fun isSplitHomeAllowed(): Boolean {
    val isExpEnabled = getBooleanFlag("should_show_split_home", "value")

    val shouldShowSplitHome = isExpEnabled && getBooleanSetting("should_show_split_home")

    val allowedSiteIds = getStringFlag("should_show_split_home", "allowedSiteIds")
    val listOfAllowedCats = allowedSiteIds.split(",".toRegex())
      .dropLastWhile { it.isEmpty() }

    val siteIds = listOf(*listOfAllowedCats.toTypedArray())

    return shouldShowSplitHome && siteIds.contains(activeGameConfig.wlsId)
  }

  /**
   * Walks every recorded namespace and key, re-reads the flag with the getter matching the stored
   * type tag, and compares it with the recorded value. It stops at the first difference, sending
   * one event named "namespace.key" with the feature-flag marker set to false.
   */
  private fun hasChangedExperimentValue(): Boolean {
    groupedValues.forEach { pair1 ->
      pair1.value.forEach { pair2 ->
        val currentValue = when (pair2.value.type) {
          PrefetchExperimentTypes.BOOLEAN -> serviceProvider.experiments.flags.getBoolean(
            pair1.key,
            pair2.key
          ) != pair2.value.value as Boolean
          PrefetchExperimentTypes.STRING -> serviceProvider.experiments.flags.getString(
            pair1.key,
            pair2.key
          ) != pair2.value.value as String
          PrefetchExperimentTypes.DOUBLE -> serviceProvider.experiments.flags.getDouble(
            pair1.key,
            pair2.key
          ) != pair2.value.value as Double
          PrefetchExperimentTypes.LONG -> serviceProvider.experiments.flags.getLong(
            pair1.key,
            pair2.key
          ) != pair2.value.value as Long
        }
        if (currentValue) {
          sendDiffEvent(false, "${pair1.key}.${pair2.key}")
          return true
        }
      }
    }

    return false
  }

  /**
   * Re-reads each recorded setting with the getter matching its type tag. It returns on the first
   * differing key and sends one event carrying that key with the feature-flag marker set to true.
   */
  private fun hasChangedSettings(): Boolean {
    singleValues.forEach {
      val newKey = it.key
      val currentValue = when (it.value.type) {
        PrefetchExperimentTypes.BOOLEAN -> appService.getBoolean(newKey) != it.value.value as Boolean
        PrefetchExperimentTypes.STRING -> appService.getString(newKey) != it.value.value as String
        PrefetchExperimentTypes.DOUBLE -> appService.getDouble(newKey) != it.value.value as Double
        PrefetchExperimentTypes.LONG -> appService.getLong(newKey) != it.value.value as Long
      }
      if (currentValue) {
        sendDiffEvent(true, it.key)
        return true
      }
    }

    return false
  }

  /**
   * The tracking call is wrapped in runBlockAsync rather than being invoked directly.
   */
  private fun sendDiffEvent(isFeatureFlag: Boolean, diffFlagName: String) {
    runBlockAsync {
      trackEvent(FlagDiffEvent(DiffFlag(diffFlagName), FeatureFlag(isFeatureFlag)))
    }
  }

  /**
   * Settings are checked first, and || skips the flag check when a setting already differs, so at
   * most one diff event is sent per call.
   */
  fun hasChanges(): Boolean {
    return hasChangedSettings() || hasChangedExperimentValue()
  }

  /**
   * Type tag stored with each recorded value; it selects which typed getter the change checks call
   * and which cast is applied to the stored value.
   */
  enum class PrefetchExperimentTypes {
    BOOLEAN,
    STRING,
    DOUBLE,
    LONG
  }
}
