/*
 * Maps a response reader to ContestSummary2 for Apollo; all field parsing happens in the
 * ContestSummary2 constructor, which receives the reader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContestSummary2Mapper : ResponseFieldMapper<ContestSummary2> {
  override fun map(responseReader: ResponseReader): ContestSummary2 = ContestSummary2(responseReader)
}
