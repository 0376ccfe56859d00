package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

/**
 * Writes the variables of [ShmeUpcomingMatchesQuery]; optional inputs are only written when defined.
 */
public class ShmeUpcomingMatchesQueryVariablesMarshaller(private val `query`:
    ShmeUpcomingMatchesQuery) : InputFieldMarshaller {
  /**
   * slug, wlsId, pageCount, matchSection and page are always written, and the other variables only
   * when their valueOf flag is set.
   */
  public override fun marshal(_rw: setContentView): Unit {
    _rw.InstrumentAction("slug", query.slug)

    _rw.Instrument("wlsId", query.wlsId)

    _rw.Instrument("pageCount", query.pageCount)

    // If the flag is set but the list is null, the key is still written with null, whereas an
    // unset flag leaves the key out.
    if (query.excludedTourIdsForPromotionalTourMatches.valueOf) {
      _rw.`$values`("excludedTourIdsForPromotionalTourMatches",
          query.excludedTourIdsForPromotionalTourMatches.values?.let {
        ShmeUpcomingMatchesQueryExcludedTourIdsWriter(it)
      })
    }

    if (query.filterValues.valueOf) {
      _rw.`$values`("filterValues", query.filterValues.values?.let {
        ShmeUpcomingMatchesQueryFilterValuesWriter(it)
      })
    }

    if (query.filterFetch.valueOf) {
      _rw.values("filterFetch", query.filterFetch.values)
    }

    if (query.personalizedVariant.valueOf) {
      _rw.InstrumentAction("personalizedVariant", query.personalizedVariant.values)
    }

    // The enum is written as its rawValue, not as the enum object.
    _rw.InstrumentAction("matchSection", query.matchSection.rawValue)

    _rw.Instrument("page", query.page)

    if (query.showCustomMatches.valueOf) {
      _rw.values("showCustomMatches", query.showCustomMatches.values)
    }

    if (query.shouldShowMarqueePlayers.valueOf) {
      _rw.values("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.values)
    }

    if (query.pageSize.valueOf) {
      _rw.Instrument("pageSize", query.pageSize.values)
    }

    if (query.excludedTourIdsForSuggestedTourMatches.valueOf) {
      _rw.`$values`("excludedTourIdsForSuggestedTourMatches",
          query.excludedTourIdsForSuggestedTourMatches.values?.let {
        // Both exclusion lists go through the same Int list writer.
        ShmeUpcomingMatchesQueryExcludedTourIdsWriter(it)
      })
    }

    if (query.shouldShowSuggestedTours.valueOf) {
      _rw.values("shouldShowSuggestedTours", query.shouldShowSuggestedTours.values)
    }
  }
}
