/*
 * Apollo field mapper for DisplayContest that hands the response reader to the DisplayContest
 * constructor, which does all the field parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.DisplayContest
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DisplayContestMapper : ResponseFieldMapper<DisplayContest> {
  override fun map(responseReader: ResponseReader): DisplayContest = DisplayContest(responseReader)
}
