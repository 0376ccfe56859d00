/*
 * Builds a MatchData.Tour straight from a response reader, letting Apollo parse tour objects
 * through a mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataTourMapper : ResponseFieldMapper<MatchData.Tour> {
  override fun map(reader: ResponseReader): MatchData.Tour = MatchData.Tour(reader)
}
