/*
 * ResponseFieldMapper adapter for ContestItem.Match: map passes the reader to Match.invoke and
 * returns the built Match as is.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchMapper : ResponseFieldMapper<ContestItem.Match> {
  override fun map(responseReader: ResponseReader): ContestItem.Match = ContestItem.Match.invoke(responseReader)
}
