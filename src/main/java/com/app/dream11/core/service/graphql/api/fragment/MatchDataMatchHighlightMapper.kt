/*
 * Adapts MatchData.MatchHighlight.invoke to the ResponseFieldMapper interface; each map call
 * forwards its reader and keeps nothing from one call to the next.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataMatchHighlightMapper : ResponseFieldMapper<MatchData.MatchHighlight> {
  public override fun map(responseReader: ResponseReader): MatchData.MatchHighlight =
      MatchData.MatchHighlight.invoke(responseReader)
}
