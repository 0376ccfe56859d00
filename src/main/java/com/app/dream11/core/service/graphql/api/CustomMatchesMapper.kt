/*
 * Maps a response reader to CustomMatches for Apollo, delegating all field reading to the
 * CustomMatches constructor that takes the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CustomMatches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CustomMatchesMapper : ResponseFieldMapper<CustomMatches> {
  override fun map(responseReader: ResponseReader): CustomMatches = CustomMatches(responseReader)
}
