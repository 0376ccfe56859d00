/*
 * Serializes the query's variables into an InputFieldWriter in a fixed sequence of calls. Slug,
 * wlsId, pageCount, matchSection and page are written on every call. Each Input-wrapped option is
 * first checked with defined, and its list values are wrapped in the matching list writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the variables of [ShmeUpcomingMatchesQuery]; optional inputs are only written when defined.
 */
public class ShmeUpcomingMatchesQueryVariablesMarshaller(private val `query`:
    ShmeUpcomingMatchesQuery) : InputFieldMarshaller {
  public override fun marshal(_rw: InputFieldWriter): Unit {
    _rw.writeString("slug", query.slug)

    _rw.writeInt("wlsId", query.wlsId)

    _rw.writeInt("pageCount", query.pageCount)

    // A defined input whose value is null still reaches writeList with a null writer, because let
    // yields null; only an undefined input is skipped.
    if (query.excludedTourIdsForPromotionalTourMatches.defined) {
      _rw.writeList("excludedTourIdsForPromotionalTourMatches",
          query.excludedTourIdsForPromotionalTourMatches.value?.let {
        ShmeUpcomingMatchesQueryExcludedTourIdsWriter(it)
      })
    }

    if (query.filterValues.defined) {
      _rw.writeList("filterValues", query.filterValues.value?.let {
        ShmeUpcomingMatchesQueryFilterValuesWriter(it)
      })
    }

    if (query.filterFetch.defined) {
      _rw.writeBoolean("filterFetch", query.filterFetch.value)
    }

    if (query.personalizedVariant.defined) {
      _rw.writeString("personalizedVariant", query.personalizedVariant.value)
    }

    // matchSection is sent as its rawValue string, so the enum's raw text is what the server
    // receives.
    _rw.writeString("matchSection", query.matchSection.rawValue)

    _rw.writeInt("page", query.page)

    if (query.showCustomMatches.defined) {
      _rw.writeBoolean("showCustomMatches", query.showCustomMatches.value)
    }

    if (query.shouldShowMarqueePlayers.defined) {
      _rw.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
    }

    if (query.pageSize.defined) {
      _rw.writeInt("pageSize", query.pageSize.value)
    }

    // This reuses the same int-list writer as the promotional exclusions, but the two lists are
    // separate inputs.
    if (query.excludedTourIdsForSuggestedTourMatches.defined) {
      _rw.writeList("excludedTourIdsForSuggestedTourMatches",
          query.excludedTourIdsForSuggestedTourMatches.value?.let {
        ShmeUpcomingMatchesQueryExcludedTourIdsWriter(it)
      })
    }

    if (query.shouldShowSuggestedTours.defined) {
      _rw.writeBoolean("shouldShowSuggestedTours", query.shouldShowSuggestedTours.value)
    }
  }
}
