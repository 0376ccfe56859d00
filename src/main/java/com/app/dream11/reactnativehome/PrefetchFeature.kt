/*
 * Builds the GraphQL queries the home screen prefetches (upcoming matches, the my-matches
 * carousel, offers and promotional matches) from experiment values and app flags, and later tells
 * whether any of those inputs has changed. Query building reads flags only through the eval
 * helpers, which return the live value and also record the first value seen per experiment name
 * and key, or per flag name, in two caches. hasChanged re-reads every recorded entry and compares
 * it with the stored value. It stops at the first mismatch, fires one async tracking event and
 * returns true. The query builders must therefore run before hasChanged; with empty caches it
 * returns false.
 */
package com.app.dream11.reactnativehome

import com.apollographql.apollo.api.Input
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.model.IAppDataProvider
import common.AppUtils
import common.BaseFeature
import common.CachedValue
import common.DiffFlagNameParam
import io.reactivex.Observable
import o.DiffInPrefetchEvent
import common.FeatureFlagParam
import common.IServiceProvider
import common.of
import o.appService
import common.QueryResult
import common.toNullableInt
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Regex

class PrefetchFeature(serviceProvider: IServiceProvider, appDataProvider: IAppDataProvider) :
  BaseFeature(appDataProvider, serviceProvider) {

  /**
   * Fallback page size, used when the active site is not in an allow list or when neither
   * split-home nor collapsable mode applies.
   */
  private val defaultPageSize = 20
  private var httpClient = serviceProvider.httpClient
  private var deviceInfo = appDataProvider.device
  private var appService = serviceProvider.appService
  /**
   * Maps experiment name to (key to first value read, with its type). The outer map is concurrent,
   * but the inner HashMap is not, so every write and every iteration copy takes the lock on this.
   */
  private val experimentCache = ConcurrentHashMap<String, HashMap<String, CachedValue>>()
  /**
   * Maps app flag name to the first value read, with its type.
   */
  private val flagCache = ConcurrentHashMap<String, CachedValue>()

  // Experiments
  private fun cacheExperiment(
    name: String,
    key: String,
    type: PrefetchExperimentTypes,
    value: Any
  ) {
    // The lock makes the get, create and put sequence atomic, so two threads cannot each create an
    // inner map for the same name and lose one of the entries.
    synchronized(this) {
      var cached = experimentCache[name]
      if (cached == null) {
        cached = hashMapOf()
      }
      // Only the first value is kept, so later reads never overwrite it and hasChanged compares
      // against the value the prefetch was first built with; nothing in this class clears either
      // cache.
      if (!cached.containsKey(key)) {
        cached[key] = CachedValue(value, type)
      }
      experimentCache[name] = cached
    }
  }

  // App Flags
  private fun cacheFlag(name: String, type: PrefetchExperimentTypes, value: Any) {
    synchronized(this) {
      if (!flagCache.containsKey(name)) {
        flagCache[name] = CachedValue(value, type)
      }
    }
  }

  // Experiments
  private fun evalBooleanFlag(name: String, key: String = "value"): Boolean {
    val value =
      serviceProvider.configService
        .experimentManager
        .getBoolean(name, key, true)
    // The stored type tells hasChangedFlag which getter to call and which cast to apply.
    cacheExperiment(name, key, PrefetchExperimentTypes.BOOLEAN, value)
    return value
  }

  private fun evalStringFlag(name: String, key: String): String {
    val value =
      serviceProvider.configService
        .experimentManager
        .getString(name, key, true)
    cacheExperiment(name, key, PrefetchExperimentTypes.STRING, value)
    return value
  }

  private fun evalDoubleFlag(name: String, key: String): Double {
    val value =
      serviceProvider.configService
        .experimentManager
        .getDouble(name, key, true)
    cacheExperiment(name, key, PrefetchExperimentTypes.DOUBLE, value)
    return value
  }

  private fun evalBoolean(name: String): Boolean {
    val value = appService.getBooleanFlag(name)
    cacheFlag(name, PrefetchExperimentTypes.BOOLEAN, value)
    return value
  }

  fun isPromotedTourEnabled(): Boolean = evalBooleanFlag("is_promoted_tour_v1_home_enabled")

  /**
   * Same experiment name as isPromotedTourEnabled, but the numeric tourId key; the double is
   * truncated, so 1234.0 gives 1234, and 0 is treated by callers as no tour.
   */
  private fun getTourId(): Int =
    evalDoubleFlag(
      "is_promoted_tour_v1_home_enabled",
      "tourId"
    ).toInt()

  /**
   * The allow list is comma-separated text. For example "1,7," splits to ["1","7",""] and the
   * trailing empty entry is dropped, so site "7" gets the experiment page size and site "3" gets
   * 20.0. Entries are not trimmed, so each must match the site id exactly.
   */
  private fun getHomePageSize(): Double {
    val pageSize = evalDoubleFlag(
      "should_show_split_home",
      "initialPageSize"
    )
    val allowedSiteIds = evalStringFlag(
      "should_show_split_home",
      "allowedSiteIds"
    )
    val siteId = activeGameConfig.wlsId
    val allowedIds = listOf(*allowedSiteIds.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray())
    return if (allowedIds.contains(siteId)) pageSize else defaultPageSize.toDouble()
  }

  private fun getOffersHomePageSize(): Double {
    val pageSize = evalDoubleFlag(
      "should_show_offers_on_home",
      "upcoming_matches_initial_page_size"
    )
    val allowedSiteIds = evalStringFlag(
      "should_show_offers_on_home",
      "offers_on_home_allowed_site_ids"
    )
    val siteId = activeGameConfig.wlsId
    val allowedIds = listOf(*allowedSiteIds.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray())
    return if (allowedIds.contains(siteId)) pageSize else defaultPageSize.toDouble()
  }

  /**
   * Split home wins when both its experiment and its app flag are on; collapsable mode applies
   * only otherwise; in every other case the result is 20.
   */
  private fun getPageSizeOverride(): Int? {
    // The && short-circuits: when the experiment is false the app flag is never read, so it is not
    // cached and its later changes are not seen by hasChanged. The same holds in getOffersEnabled
    // and isSignupAllowed.
    val wasCollapsable = evalBooleanFlag(
      "should_show_offers_on_home",
      "show_home_collapsable_matches"
    ) && evalBoolean("should_show_collapsable_matches")
    // evalBooleanFlag uses its default key "value" here.
    return if (evalBooleanFlag("should_show_split_home") &&
            evalBoolean("should_show_split_home")
    ) {
      getHomePageSize().toNullableInt()
    } else if (wasCollapsable) {
      getOffersHomePageSize().toNullableInt()
    } else {
      defaultPageSize
    }
  }

  // Queries
  fun getShmeUpcomingMatchesQuery(): Observable<QueryResult<ShmeUpcomingMatchesQuery.Data>> {
    val client = httpClient.queryService
    val slug = activeGameConfig.wlsSlug
    val siteId = activeGameConfig.wlsId
    // The query takes a numeric site id; a site id that cannot be parsed becomes 0.
    val numericSiteId = AppUtils.toIntOrDefault(siteId, 0)
    val tourIds = getTourIds()
    val personalisationFilterEnabled = isFiltersOnHomeEnabled()
    // An empty variant string is sent as null rather than "".
    val personalisationFilterVariant = getHomePersonalisationVariant().ifEmpty { null }
    val matchSection = MatchSection.FORYOU
    // Contests on home are requested only for the "cricket" slug, even when both flags are on.
    val isContestOnHomeEnabled = isContestOnHomeEnabled() && slug == "cricket"
    val includeMarqueePlayers = isMarqueePlayersOnHomeEnabled()
    // getTourIds is evaluated again as a later argument, so the tour experiments are read twice
    // per build; the cache keeps only the first value.
    val pageSizeOverride = getPageSizeOverride()
    return client.getUpcomingMatches(
      slug,
      numericSiteId,
      1,
      tourIds,
      null,
      personalisationFilterVariant,
      matchSection,
      1,
      isContestOnHomeEnabled,
      includeMarqueePlayers,
      pageSizeOverride,
      getTourIds(),
      shouldShowSuggestedTours()
    )
  }

  fun getMyMatchesCarouselQuery(): Observable<QueryResult<MyMatchesCarouselQuery.Data>> {
    // Only a lower bound is sent: the start is the current time minus 10 days, and Calendar.add
    // rolls correctly across month and year boundaries. All other date fields are explicit nulls.
    val now = Date()
    val nowCalendar = Calendar.getInstance(Locale.ENGLISH)
    nowCalendar.time = now
    // Start date is 10 days before now
    nowCalendar.add(Calendar.DATE, -10)
    val startDate = nowCalendar.time
    val compareDate = CompareDate(
      endDate = Input.of(null),
      startDate = Input.of(startDate),
      date = Input.of(null),
      startTime = Input.of(null),
      endTime = Input.of(null)
    )
    return httpClient.queryService.getMyMatchesCarousel(
      activeGameConfig.wlsSlug,
      compareDate,
      null
    )
  }

  fun getOffersQuery(isOnboarding: Boolean): Observable<QueryResult<OffersQuery.Data>> {
    val enabledTypes = arrayListOf<FeedBannerType>()
    // Onboarding requests only the onboarding banner, and the home feed requests league and DS ad
    // banners, so enabledTypes is non-empty on both paths.
    if (isOnboarding) {
      enabledTypes.add(FeedBannerType.ONBOARDING_BANNER)
    } else {
      // if not onboarding load the home banners
      enabledTypes.add(FeedBannerType.LEAGUE_BANNER)
      enabledTypes.add(FeedBannerType.DS_ADS_HOME)
    }
    val deeplinkUtmParams = deviceInfo.deeplinkInfo.utmParams
    // UTM params are built only when the deeplink carried them. utm_ref is sent as an integer
    // through toIntOrDefault with 0 as the fallback.
    val utmParams = if (deeplinkUtmParams != null) {
      BannerUtmParams(
        utmSource = Input.of(deeplinkUtmParams.getValueForName("utm_source")),
        utmCampaign = Input.of(deeplinkUtmParams.getValueForName("utm_campaign")),
        utmTerm = Input.of(deeplinkUtmParams.getValueForName("utm_term")),
        utmMedium = Input.of(deeplinkUtmParams.getValueForName("utm_medium")),
        utmRef = Input.of(
          AppUtils.toIntOrDefault(deeplinkUtmParams.getValueForName("utm_ref"), 0)
        ),
        utmContent = Input.of(deeplinkUtmParams.getValueForName("utm_content"))
      )
    } else {
      null
    }
    val client = httpClient.queryService
    val slug = activeGameConfig.wlsSlug
    return if (enabledTypes.isNotEmpty()) {
      client.getOffers(
        slug,
        Size.SMALL,
        enabledTypes,
        utmParams,
        isDsWidgetEnabled()
      )
    } else {
      client.getOffers(
        slug,
        Size.SMALL,
        null,
        utmParams,
        isDsWidgetEnabled()
      )
    }
  }

  fun getPromotionalMatchesQuery(): Observable<QueryResult<PromotionalMatchesQuery.Data>> {
    val client = httpClient.queryService
    val slug = activeGameConfig.wlsSlug
    return client.getPromotionalMatches(slug, getPromotedTourIds())
  }

  /**
   * A tour is added only when the experiment is on and the id is non-zero; for example, enabled
   * with tourId 0 gives an empty list.
   */
  private fun getPromotedTourIds(): ArrayList<Int> {
    val tourIds = arrayListOf<Int>()
    val showV1 = isPromotedTourEnabled()
    val tourId = getTourId()
    if (showV1 && tourId != 0) tourIds.add(tourId)
    return tourIds
  }

  private fun isFiltersOnHomeEnabled(): Boolean {
    return evalBooleanFlag("filters_on_home", "value")
  }

  private fun getHomePersonalisationVariant(): String {
    return evalStringFlag(
      "home_personalisation_variant",
      "value"
    )
  }

  /**
   * Both values are read before the && so that both are always cached and watched by hasChanged;
   * isMarqueePlayersOnHomeEnabled and shouldShowSuggestedTours use the same pattern.
   */
  private fun isContestOnHomeEnabled(): Boolean {
    val enabled = evalBoolean("is_contest_on_home_enabled")
    val experiment = evalBooleanFlag(
      "is_contest_on_home_exp",
      "value"
    )
    return enabled && experiment
  }

  private fun isMarqueePlayersOnHomeEnabled(): Boolean {
    val shouldShowOnHome =
      evalBooleanFlag("should_show_marquee_players_on_home", "value")
    val shmeShowMP = evalBoolean("should_show_marquee_players_on_home")
    return shouldShowOnHome && shmeShowMP
  }

  private fun shouldShowSuggestedTours(): Boolean {
    val shouldShowSuggestedTours = evalBooleanFlag(
      "should_show_suggested_tours_on_home",
      "isSuggestedToursEnabled"
    )
    val shmeShowSuggestedTours = evalBoolean("should_show_suggested_tours_on_home")
    return shouldShowSuggestedTours && shmeShowSuggestedTours && isSuggestedToursAllowed()
  }

  /**
   * Has no page-size fallback. An empty allow list splits to [""], the empty entry is dropped to
   * leave [], and the result is false for every site.
   */
  private fun isSuggestedToursAllowed(): Boolean {
    val allowedSiteIds = evalStringFlag(
      "should_show_suggested_tours_on_home",
      "suggestedToursAllowedSiteIds"
    )
    val siteId = activeGameConfig.wlsId
    val allowedIds = listOf(*allowedSiteIds.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray())
    return allowedIds.contains(siteId)
  }

  /**
   * Same rule as getPromotedTourIds, with one extra condition: the tour is left out of upcoming
   * matches when horizontal cards go at the bottom.
   */
  private fun getTourIds(): ArrayList<Int> {
    val tourIds = arrayListOf<Int>()
    val showV1 = isPromotedTourEnabled()
    val tourId = getTourId()
    if (showV1 && tourId != 0 && getHorizontalCardsAtBottom() == false) tourIds.add(tourId)
    return tourIds
  }

  private fun isDsWidgetEnabled(): Boolean {
    return evalBoolean("should_show_ds_widget")
  }

  /**
   * True only when the experiment is on, the site is allowed, and either split home or collapsable
   * offers is active. The expression never yields null despite the nullable return type.
   */
  private fun getHorizontalCardsAtBottom(): Boolean? {
    val isExpEnabled =
      evalBooleanFlag(
        "should_show_horizontal_cards_at_bottom",
        "value"
      )
    val allowedSiteIds = evalStringFlag(
      "should_show_horizontal_cards_at_bottom",
      "horizontal_cards_allowed_site_ids"
    )
    val siteId = activeGameConfig.wlsId
    val allowedIds = listOf(*allowedSiteIds.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray())
    return isExpEnabled && allowedIds.contains(siteId) && (
      isSignupAllowed() ||
        getOffersEnabled() == true
      )
  }

  /**
   * Collapsable offers count only when both flags are on and the site is in the offers allow list.
   */
  private fun getOffersEnabled(): Boolean? {
    val wasCollapsable = evalBooleanFlag(
      "should_show_offers_on_home",
      "show_home_collapsable_matches"
    ) && evalBoolean("should_show_collapsable_matches")
    val allowedSiteIds = evalStringFlag(
      "should_show_offers_on_home",
      "offers_on_home_allowed_site_ids"
    )
    val siteId = activeGameConfig.wlsId
    val allowedIds = listOf(*allowedSiteIds.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray())
    return wasCollapsable && allowedIds.contains(siteId)
  }

  /**
   * Like the split-home branch of getPageSizeOverride, but it also requires the site to be in the
   * split-home allow list.
   */
  private fun isSignupAllowed(): Boolean {
    val activeSplitHome =
      evalBooleanFlag("should_show_split_home") &&
        evalBoolean("should_show_split_home")
    val allowedSiteIds = evalStringFlag(
      "should_show_split_home",
      "allowedSiteIds"
    )
    val siteId = activeGameConfig.wlsId
    val allowedIds = listOf(*allowedSiteIds.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray())
    return activeSplitHome && allowedIds.contains(siteId)
  }

  /**
   * Iterates a copy of each inner map taken under the lock, so a concurrent cacheExperiment cannot
   * cause a ConcurrentModificationException mid-loop.
   */
  private fun hasChangedFlag(): Boolean {
    for ((name, experiments) in experimentCache) {
      for ((key, experiment) in synchronized(this) { HashMap(experiments) }) {
        // The cast in each branch relies on the type recorded by the eval helper that stored the
        // value.
        when (experiment.type) {
          PrefetchExperimentTypes.BOOLEAN -> {
            val value =
              serviceProvider.configService
                .experimentManager
                .getBoolean(
                  name,
                  key
                )
            if (value != experiment.value as Boolean) {
              sendDiffEvent(isFeatureFlag = false, diffFlagName = "$name.$key")
              return true
            }
          }
          PrefetchExperimentTypes.STRING -> {
            val value =
              serviceProvider.configService
                .experimentManager
                .getString(
                  name,
                  key
                )
            if (value != experiment.value as String) {
              sendDiffEvent(isFeatureFlag = false, diffFlagName = "$name.$key")
              return true
            }
          }
          PrefetchExperimentTypes.DOUBLE -> {
            val value =
              serviceProvider.configService
                .experimentManager
                .getDouble(
                  name,
                  key
                )
            if (value != experiment.value as Double) {
              sendDiffEvent(isFeatureFlag = false, diffFlagName = "$name.$key")
              return true
            }
          }
          PrefetchExperimentTypes.LONG -> {
            val value =
              serviceProvider.configService
                .experimentManager
                .getLong(
                  name,
                  key
                )
            if (value != experiment.value as Long) {
              sendDiffEvent(isFeatureFlag = false, diffFlagName = "$name.$key")
              return true
            }
          }
        }
      }
    }
    return false
  }

  /**
   * The outer ConcurrentHashMap can be iterated while other threads insert, without locking.
   */
  private fun hasChangedFlagInCache(): Boolean {
    for ((name, flag) in flagCache) {
      when (flag.type) {
        PrefetchExperimentTypes.BOOLEAN -> {
          val value =
            appService.getBooleanFlag(name)
          if (value != flag.value as Boolean) {
            sendDiffEvent(isFeatureFlag = true, diffFlagName = name)
            return true
          }
        }
        PrefetchExperimentTypes.STRING -> {
          val value =
            appService.getStringFlag(name)
          if (value != flag.value as String) {
            sendDiffEvent(isFeatureFlag = true, diffFlagName = name)
            return true
          }
        }
        PrefetchExperimentTypes.DOUBLE -> {
          val value =
            appService.getDoubleFlag(name)
          if (value != flag.value as Double) {
            sendDiffEvent(isFeatureFlag = true, diffFlagName = name)
            return true
          }
        }
        PrefetchExperimentTypes.LONG -> {
          val value =
            appService.getLongFlag(name)
          if (value != flag.value as Long) {
            sendDiffEvent(isFeatureFlag = true, diffFlagName = name)
            return true
          }
        }
      }
    }
    return false
  }

  private fun sendDiffEvent(isFeatureFlag: Boolean, diffFlagName: String) {
    // Tracking runs off the calling thread, so the check returns without waiting for the event to
    // be sent.
    AppUtils.runAsync {
      trackEvent(DiffInPrefetchEvent(DiffFlagNameParam(diffFlagName), FeatureFlagParam(isFeatureFlag)))
    }
  }

  /**
   * App flags are checked first. Because of the short-circuit, experiments are checked only when
   * no flag changed, so at most one diff event is sent per call.
   */
  fun hasChanged(): Boolean {
    return hasChangedFlagInCache() || hasChangedFlag()
  }

  /**
   * Type tag stored with each cached value, which selects the getter and cast used when re-reading
   * it.
   */
  enum class PrefetchExperimentTypes {
    BOOLEAN, STRING, DOUBLE, LONG
  }
}
