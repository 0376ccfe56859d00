/*
 * Maps a response reader to ContestSummary1 for Apollo; all field parsing happens in the
 * ContestSummary1 constructor, which receives the reader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContestSummary1Mapper : ResponseFieldMapper<ContestSummary1> {
  override fun map(responseReader: ResponseReader): ContestSummary1 = ContestSummary1(responseReader)
}
